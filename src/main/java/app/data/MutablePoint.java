package app.data;

/**
 * A point whose coordinates can be read and written.
 */
public interface MutablePoint extends ReadablePoint {

    /**
     * Extending ReadablePoint means a mutable point can be passed wherever a readable one is
     * needed.
     */
    void setX(double x);

    void setY(double y);
}
