package app.graph;

/**
 * Writes a value for a key, as an object or as one of the primitive kinds.
 */
public interface ValueAcceptor {

    /**
     * WrapperCopyFactory copies values with set and get, as objects.
     */
    void set(Object key, Object value);

    void setInt(Object obj, int i);

    void setDouble(Object obj, double d);

    void setBool(Object obj, boolean z);
}
