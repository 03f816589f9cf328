/*
 * Read-only value provider backed by a plain Map. get returns the stored object, while the typed
 * getters return 0, 0.0 or false when the key is missing or holds another type. Example: a stored
 * Integer 7 reads as 7 and 7.0, while a stored String reads as 0.
 */
package app.data;

import app.graph.ValueProvider;

import java.util.Map;

class MapValues implements ValueProvider {

    Map map;


    MapValues(Map map) {
        this.map = map;
    }

    public Object get(Object obj) {
        return map.get(obj);
    }

    public int getInt(Object obj) {
        Object value = map.get(obj);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(Object obj) {
        Object value = map.get(obj);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0d;
    }

    public boolean getBool(Object obj) {
        return Boolean.TRUE.equals(map.get(obj));
    }
}
