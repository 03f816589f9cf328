/*
 * Base value provider whose accessors all throw UnsupportedOperationException, so subclasses
 * override just the types they support. isPresent reports false unless overridden.
 */
package app.data;

import app.graph.ValueProvider;

public abstract class ValueSource implements ValueProvider {

    /**
     * Read throughout this package; the code that reads it takes its normal path only while the
     * value is 0, its default.
     */
    public static int flag;


    public Object get(Object obj) {
        throw new UnsupportedOperationException();
    }

    public int getInt(Object obj) {
        throw new UnsupportedOperationException();
    }

    public double getDouble(Object obj) {
        throw new UnsupportedOperationException();
    }

    public boolean getBool(Object obj) {
        throw new UnsupportedOperationException();
    }

    public boolean isPresent(Object obj) {
        return false;
    }
}
