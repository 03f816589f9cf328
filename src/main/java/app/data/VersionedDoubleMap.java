/*
 * Double-valued map that stores VersionedValue entries through a backing provider and acceptor.
 * Any entry whose version differs from the current one is treated as unset. setDefault changes the
 * default and raises the version, which resets every key to the default at once without visiting
 * the stored entries. Reads go through source and new entries through target, so both must share
 * the same storage for written values to be read back.
 */
package app.data;

import app.graph.ReadWriteMap;
import app.graph.ValueAcceptor;
import app.graph.ValueMap;
import app.graph.ValueProvider;
import app.graph.ValueStore;

public final class VersionedDoubleMap implements ValueMap, ValueStore {

    /**
     * Starts at 0 and reaches 1 through the constructor's setDefault call; an entry counts only
     * when it carries the same number.
     */
    private int version;
    private final ValueProvider source;
    private double defaultValue;
    private final ValueAcceptor target;
    /**
     * Cached box of defaultValue that get returns for every unset key, so repeated misses allocate
     * nothing.
     */
    private Double boxedDefault;

    public VersionedDoubleMap(ReadWriteMap map, double defaultValue) {
        this(map, map, defaultValue);
    }

    public VersionedDoubleMap(ValueProvider source, ValueAcceptor target, double defaultValue) {
        this.source = source;
        this.target = target;
        setDefault(defaultValue);
    }

    /**
     * Example: entries written at version 1 read as the new default after this call raises the
     * version to 2.
     */
    public void setDefault(double value) {
        defaultValue = value;
        boxedDefault = new Double(value);
        version += 1;
    }

    public Object get(Object obj) {
        VersionedValue entry = (VersionedValue) source.get(obj);
        try {
            if (entry == null) {
                return boxedDefault;
            }
            try {
                // A stale entry from before the last setDefault reads as the default even though
                // it still holds a number.
                if (entry.version != version) {
                    return boxedDefault;
                }
                return new Double(entry.value);
            } catch (UnsupportedOperationException e) {
                throw e;
            }
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
    }

    public void set(Object key, Object value) {
        // A non-Number value throws ClassCastException, and null throws NullPointerException.
        setDouble(key, ((Number) value).doubleValue());
    }

    public boolean getBool(Object obj) {
        throw new UnsupportedOperationException();
    }

    public double getDouble(Object obj) {
        VersionedValue entry = (VersionedValue) source.get(obj);
        try {
            if (entry == null) {
                return defaultValue;
            }
            try {
                if (entry.version != version) {
                    return defaultValue;
                }
                return entry.value;
            } catch (UnsupportedOperationException e) {
                throw e;
            }
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
    }

    public int getInt(Object obj) {
        // Math.rint rounds halves to the even neighbour: 2.5 becomes 2 and 3.5 becomes 4.
        return (int) Math.rint(getDouble(obj));
    }

    public void setBool(Object obj, boolean z) {
        throw new UnsupportedOperationException();
    }

    public void setDouble(Object obj, double d) {
        VersionedValue entry = (VersionedValue) source.get(obj);
        // An absent key gets a new entry handed to target. An existing entry, even a stale one, is
        // updated in place and revived by taking the current version, so target is not called
        // again.
        if (entry == null) {
            VersionedValue created = new VersionedValue();
            try {
                created.value = d;
                created.version = version;
                target.set(obj, created);
                if (ValueSource.flag == 0) {
                    return;
                }
            } catch (UnsupportedOperationException e) {
                throw e;
            }
        }
        try {
            entry.value = d;
            entry.version = version;
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
    }

    public void setInt(Object obj, int i) {
        setDouble(obj, i);
    }
}
