package app.geom;

/**
 * A point in the plane with public coordinates.
 */
public class Coordinate {

    /**
     * Public fields: CoordinateAdapter reads them directly, so changes show there at once.
     */
    public double x;
    public double y;
}
