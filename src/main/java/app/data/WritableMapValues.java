/*
 * Adds writes to MapValues on the same Map, so values set here are read back by the inherited
 * getters. setInt and setDouble box the number, and setBool stores the shared Boolean constants,
 * which getBool's Boolean.TRUE.equals then matches.
 */
package app.data;

import app.graph.ReadWriteMap;
import app.graph.ValueMap;
import app.graph.ValueStore;

import java.util.Map;

class WritableMapValues extends MapValues implements ReadWriteMap, ValueMap, ValueStore {

    WritableMapValues(Map map) {
        super(map);
    }

    public void set(Object key, Object value) {
        map.put(key, value);
    }

    public void setInt(Object obj, int i) {
        map.put(obj, new Integer(i));
    }

    public void setDouble(Object obj, double d) {
        map.put(obj, new Double(d));
    }

    public void setBool(Object obj, boolean z) {
        map.put(obj, z ? Boolean.TRUE : Boolean.FALSE);
    }
}
