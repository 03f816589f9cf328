/*
 * Checks that PairKeyedMap keys on an ordered pair: swapping the parts finds nothing, and a pair
 * never put, here with null as its second part, reads null.
 */
package app.data;

import org.junit.Test;

import static org.junit.Assert.*;

public class PairKeyedMapTest {

    @Test
    public void looksUpByBothPartsInOrder() {
        PairKeyedMap map = new PairKeyedMap();
        map.put("a", "b", "ab");
        assertTrue(map.contains("a", "b"));
        assertEquals("ab", map.get("a", "b"));
        assertFalse(map.contains("b", "a"));
        assertNull(map.get("a", null));
    }
}
