/*
 * Holds two Rects as a value pair that compares by content.
 */
package app.support;

import android.graphics.Rect;

public final class RectPair {

    public final Rect left;

    public final Rect right;

    public RectPair(Rect left, Rect right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares with Rect.equals. A null Rect in the other pair throws NullPointerException.
        return o instanceof RectPair && ((RectPair) o).left.equals(left) && ((RectPair) o).right.equals(right);
    }

    @Override
    public final int hashCode() {
        // XOR makes the hash symmetric: swapping left and right gives the same hash, but equals
        // still tells the two pairs apart.
        return left.hashCode() ^ right.hashCode();
    }

    @Override
    public final String toString() {
        return "Pair{" + left + " " + right + "}";
    }

}
