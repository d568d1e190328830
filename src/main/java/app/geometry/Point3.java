/*
 * Mutable integer 3D point with value equality on x, y and z and a matching hash.
 */
package app.geometry;

public final class Point3 {
    public int x;
    public int y;
    public int z;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Point3.class != obj.getClass()) {
            return false;
        }
        Point3 point3 = (Point3) obj;
        return this.x == point3.x && this.y == point3.y && this.z == point3.z;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For (1, 2, 3) the hash is (1*31+2)*31+3 = 1026. Changing a field after the point is put
        // in a hash set changes its hash.
        return (((this.x * 31) + this.y) * 31) + this.z;
    }
}
