package app.data;

import app.geom.Coordinate;

/**
 * Read-only view of a Coordinate that keeps reading the live coordinate.
 */
final class CoordinateAdapter implements ReadablePoint {

    private final Coordinate coordinate;

    CoordinateAdapter(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public double getX() {
        // Fields are read on every call, so later moves of the coordinate show through.
        return coordinate.x;
    }

    public double getY() {
        return coordinate.y;
    }
}
