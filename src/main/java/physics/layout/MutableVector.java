package physics.layout;

/**
 * A three-component vector that can be changed in place.
 */
public interface MutableVector extends ReadOnlyVector {

    void clear();

    /**
     * Adds the components of point to this vector in place.
     */
    void add(ReadOnlyVector point);

    void addComponents(double x, double y, double z);

    /**
     * Multiplies each component in place.
     */
    void scale(double scale);

    void set(double x, double y, double z);

    void setX(double x);

    void setY(double y);

    void setZ(double z);
}
