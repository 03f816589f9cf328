/*
 * Value source that returns the same value for every key. The typed getters cast it, so a value of
 * the wrong type throws ClassCastException and a null value throws NullPointerException.
 */
package app.data;

class ConstantValues extends ValueSource {

    private Object value;


    ConstantValues(Object obj) {
        value = obj;
    }

    public Object get(Object obj) {
        return value;
    }

    public double getDouble(Object obj) {
        return ((Number) value).doubleValue();
    }

    public int getInt(Object obj) {
        return ((Number) value).intValue();
    }

    public boolean getBool(Object obj) {
        return ((Boolean) value).booleanValue();
    }
}
