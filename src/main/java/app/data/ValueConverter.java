package app.data;

/**
 * Turns values of a given type into strings and back.
 */
public interface ValueConverter {

    /**
     * BeanChangeListener passes the property's declared type, which can be primitive.
     */
    String format(Object value, Class type);

    /**
     * Returns null when the string can't be parsed as the type.
     */
    Object parse(String str, Class type);
}
