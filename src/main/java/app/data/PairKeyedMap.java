/*
 * Map keyed by a pair of objects. put stores a new PairKey so each stored key keeps its own pair.
 * contains and get reuse one probe key set to the queried pair, so lookups create no objects.
 */
package app.data;

import java.util.HashMap;

public class PairKeyedMap {

    private HashMap map;
    /**
     * Shared lookup key that every contains or get overwrites, so calls on one instance must not
     * overlap.
     */
    private PairKey probe;

    public PairKeyedMap() {
        map = new HashMap();
        probe = new PairKey();
    }

    public PairKeyedMap(int initialCapacity) {
        map = new HashMap(initialCapacity);
        probe = new PairKey();
    }

    public void put(Object first, Object second, Object value) {
        map.put(new PairKey(first, second), value);
    }

    public boolean contains(Object first, Object second) {
        probe.set(first, second);
        return map.containsKey(probe);
    }

    public Object get(Object first, Object second) {
        probe.set(first, second);
        return map.get(probe);
    }
}
