/*
 * Read-only point view over a Point2D that reads the current coordinates on each call, so later
 * changes to the wrapped point show through.
 */
package app.data;

import java.awt.geom.Point2D;

final class PointAdapter implements ReadablePoint {

    private final Point2D point;


    public PointAdapter(Point2D point) {
        this.point = point;
    }

    public double getX() {
        return point.getX();
    }

    public double getY() {
        return point.getY();
    }
}
