package app.graph;

/**
 * Reads a value for a key, as an object or as one of the primitive kinds.
 */
public interface ValueProvider {

    /**
     * ValueMaps maps read a missing key as null through this method.
     */
    Object get(Object obj);

    int getInt(Object obj);

    double getDouble(Object obj);

    boolean getBool(Object obj);
}
