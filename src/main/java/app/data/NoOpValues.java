/*
 * Store that accepts every write and discards it, and whose reads return null, false, 0.0 or 0
 * whatever was set. Subclasses override only the accessors they need.
 */
package app.data;

import app.graph.ValueStore;

public abstract class NoOpValues implements ValueStore {

    public void set(Object key, Object value) {
    }

    public Object get(Object obj) {
        return null;
    }

    public void setBool(Object obj, boolean z) {
    }

    public boolean getBool(Object obj) {
        return false;
    }

    public void setDouble(Object obj, double d) {
    }

    public double getDouble(Object obj) {
        return 0.0d;
    }

    public void setInt(Object obj, int i) {
    }

    public int getInt(Object obj) {
        return 0;
    }
}
