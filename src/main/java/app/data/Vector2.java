/*
 * Mutable two-dimensional point with factories from raw numbers, an array, a Coordinate or a
 * Point2D. Adapters expose a Point2D or a Coordinate as a read-only point. The constructor is
 * protected, so code outside the package and its subclasses creates instances through the static
 * factories.
 */
package app.data;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

public class Vector2 implements MutablePoint {

    private double x;
    private double y;


    protected Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public static Vector2 of(double x, double y) {
        return new Vector2(x, y);
    }

    /**
     * Reads only indices 0 and 1, so a shorter array throws ArrayIndexOutOfBoundsException and
     * extra entries are ignored.
     */
    public static Vector2 of(double[] coords) {
        return new Vector2(coords[0], coords[1]);
    }

    public static Vector2 of(Coordinate coordinate) {
        return new Vector2(coordinate.x, coordinate.y);
    }

    /**
     * Copies the coordinates once, unlike adapt, whose result reads the Point2D on every call.
     */
    public static Vector2 fromPoint(Point2D point) {
        return new Vector2(point.getX(), point.getY());
    }

    public static Vector2 zero() {
        return new Vector2(0.0d, 0.0d);
    }

    public static ReadablePoint adapt(Point2D point) {
        return new PointAdapter(point);
    }

    public static ReadablePoint wrap(Coordinate coordinate) {
        return new CoordinateAdapter(coordinate);
    }
}
