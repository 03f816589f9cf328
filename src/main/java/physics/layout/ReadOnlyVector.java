package physics.layout;

/**
 * A three-component vector that can be read.
 */
public interface ReadOnlyVector {

    double getX();

    double getY();

    double getZ();

    /**
     * Writes this vector minus the given one into out and returns out.
     */
    MutableVector subtractInto(ReadOnlyVector point, MutableVector out);

    /**
     * Cell uses this to find how far its bodies spread from their centre.
     */
    double distance(ReadOnlyVector point);
}
