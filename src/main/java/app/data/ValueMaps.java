package app.data;

import app.graph.ReadWriteMap;

import java.util.HashMap;

/**
 * Creates value maps.
 */
public final class ValueMaps {

    private ValueMaps() {
    }

    /**
     * A map backed by a HashMap; a missing key reads as null, 0 or false.
     */
    public static ReadWriteMap create() {
        // Each call wraps a new HashMap, so no two maps share entries.
        return new WritableMapValues(new HashMap());
    }
}
