/*
 * Coordinate sequence backed directly by a PointCoordinate array. Accessors index straight into
 * the array, so indices outside 0..size()-1 raise ArrayIndexOutOfBoundsException. getCoordinates
 * hands out the array itself, so writes through it, or through setOrdinate, change this sequence.
 * clone builds a new array of cloned coordinates. expand reads only x and y.
 */
package geometry;

import geometry.model.BoundsConfig;
import geometry.model.PointCoordinate;

import geometry.api.CoordinateSequence;

import java.io.Serializable;

public final class PointSequence implements CoordinateSequence, Serializable {
    public PointCoordinate[] coords;

    /**
     * A null array becomes an empty one, so size() returns 0 and toString returns "()".
     */
    public PointSequence(PointCoordinate[] coordinateArr) {
        this.coords = coordinateArr;
        if (coordinateArr == null) {
            this.coords = new PointCoordinate[0];
        }
    }

    @Override
    public final Object clone() {
        PointCoordinate[] coordinateArr = this.coords;
        PointCoordinate[] coordinateArr2 = new PointCoordinate[coordinateArr.length];
        for (int i = 0; i < coordinateArr.length; i++) {
            coordinateArr2[i] = (PointCoordinate) coordinateArr[i].clone();
        }
        return new PointSequence(coordinateArr2);
    }

    @Override
    public final PointCoordinate getCoordinate(int i) {
        return this.coords[i];
    }

    @Override
    public final void copyTo(int i, PointCoordinate coordinate) {
        // Copies x, y and z into the caller's object instead of returning the stored one, so the
        // caller can reuse a single coordinate.
        PointCoordinate coordinate2 = this.coords[i];
        coordinate.x = coordinate2.x;
        coordinate.y = coordinate2.y;
        coordinate.z = coordinate2.z;
    }

    @Override
    public final PointCoordinate[] getCoordinates() {
        return this.coords;
    }

    @Override
    public final double getOrdinate(int i, int ordinateIndex) {
        PointCoordinate[] coordinateArr = this.coords;
        // Ordinate 0 is x, 1 is y and 2 is z. Any other index returns NaN here, whereas
        // setOrdinate throws for the same index.
        switch (ordinateIndex) {
            case 0:
                return coordinateArr[i].x;
            case 1:
                return coordinateArr[i].y;
            case 2:
                return coordinateArr[i].z;
            default:
                return Double.NaN;
        }
    }

    @Override
    public final double getX(int i) {
        return this.coords[i].x;
    }

    @Override
    public final double getY(int i) {
        return this.coords[i].y;
    }

    // Grows the bounds so that they cover every point of the sequence.
    @Override
    public final BoundsConfig expand(BoundsConfig boundsConfig) {
        // Example, assuming the bounds report empty only until seeded: with empty bounds and
        // points (3, 1) and (-2, 5), the first point sets all four limits to x 3 and y 1. The
        // second point lowers minX to -2 and raises maxY to 5, giving x -2..3 and y 1..5. z is
        // never read.
        int i = 0;
        while (true) {
            PointCoordinate[] coordinateArr = this.coords;
            if (i < coordinateArr.length) {
                PointCoordinate coordinate = coordinateArr[i];
                double x = coordinate.x;
                double y = coordinate.y;
                if (boundsConfig.isEmpty()) {
                    boundsConfig.minX = x;
                    boundsConfig.maxX = x;
                    boundsConfig.minY = y;
                    boundsConfig.maxY = y;
                } else {
                    if (x < boundsConfig.minX) {
                        boundsConfig.minX = x;
                    }
                    if (x > boundsConfig.maxX) {
                        boundsConfig.maxX = x;
                    }
                    if (y < boundsConfig.minY) {
                        boundsConfig.minY = y;
                    }
                    if (y > boundsConfig.maxY) {
                        boundsConfig.maxY = y;
                    }
                }
                i++;
            } else {
                return boundsConfig;
            }
        }
    }

    @Override
    public final void setOrdinate(int i, int ordinateIndex, double value) {
        PointCoordinate[] coordinateArr = this.coords;
        if (ordinateIndex == 0) {
            coordinateArr[i].x = value;
        } else if (ordinateIndex == 1) {
            coordinateArr[i].y = value;
        } else if (ordinateIndex == 2) {
            coordinateArr[i].z = value;
        } else {
            throw new IllegalArgumentException("invalid ordinateIndex");
        }
    }

    @Override
    public final int size() {
        return this.coords.length;
    }

    @Override
    public final String toString() {
        PointCoordinate[] coordinateArr = this.coords;
        if (coordinateArr.length > 0) {
            // The capacity guesses 17 characters per point; it is only a starting size, and the
            // buffer grows as needed.
            StringBuffer stringBuffer = new StringBuffer(coordinateArr.length * 17);
            stringBuffer.append('(');
            stringBuffer.append(coordinateArr[0]);
            for (int i = 1; i < coordinateArr.length; i++) {
                stringBuffer.append(", ");
                stringBuffer.append(coordinateArr[i]);
            }
            stringBuffer.append(')');
            return stringBuffer.toString();
        }
        return "()";
    }
}
