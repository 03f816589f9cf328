/*
 * Tests VersionedDoubleMap, a double-valued map over a backing value map with a default for keys
 * that have no current value. setDefault hides every value written before it until that key is
 * written again, and getInt rounds halves to the even neighbour.
 */
package app.data;

import app.graph.Graph;
import org.junit.Test;

import static org.junit.Assert.*;

public class VersionedDoubleMapTest {

    @Test
    public void readsBackWhatWasSetAndTheDefaultOtherwise() {
        VersionedDoubleMap map = new VersionedDoubleMap(ValueMaps.create(), 1.5);
        map.setDouble("a", 4.0);
        // An Integer stored through set reads back as a Double.
        map.set("b", Integer.valueOf(3));
        assertEquals(4.0, map.getDouble("a"), 0.0);
        assertEquals(Double.valueOf(3.0), map.get("b"));
        assertEquals(1.5, map.getDouble("missing"), 0.0);
        assertEquals(Double.valueOf(1.5), map.get("missing"));
    }

    @Test
    public void aNewDefaultHidesOlderEntriesUntilWrittenAgain() {
        VersionedDoubleMap map = new VersionedDoubleMap(new Graph().createValueMap(), 0.0);
        map.setDouble("a", 4.0);
        map.setDouble("b", 5.0);
        // After the new default both a and b read -1.0; writing a again with setInt shows 6.0,
        // while b keeps showing the default.
        map.setDefault(-1.0);
        assertEquals(-1.0, map.getDouble("a"), 0.0);
        map.setInt("a", 6);
        assertEquals(6.0, map.getDouble("a"), 0.0);
        assertEquals(Double.valueOf(-1.0), map.get("b"));
    }

    @Test
    public void getIntRoundsHalfToEven() {
        VersionedDoubleMap map = new VersionedDoubleMap(ValueMaps.create(), 0.0);
        map.setDouble("a", 2.5);
        map.setDouble("b", 3.5);
        // 2.5 rounds down to 2 and 3.5 rounds up to 4, each to the even integer.
        assertEquals(2, map.getInt("a"));
        assertEquals(4, map.getInt("b"));
    }
}
