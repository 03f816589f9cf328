/*
 * Tests BeanMapper, which binds bean properties to map keys. readInto formats each bound property
 * into the map through a ValueConverter, and writeFrom parses map entries back into the bean.
 * listen returns a listener that copies a changed bound value into the map. The Item bean has one
 * property whose getter throws, to show that a failing read is left out of the map and does not
 * stop the rest.
 */
package app.data;

import org.junit.Test;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class BeanMapperTest {

    /** A bean with a name, a size and a property whose getter fails. */
    public static class Item {
        private String name = "box";
        private int size = 3;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getBroken() {
            throw new IllegalStateException("broken");
        }

        public void setBroken(String value) {
        }
    }

    private static final ValueConverter CONVERTER = new ValueConverter() {
        public String format(Object value, Class type) {
            return String.valueOf(value);
        }

        public Object parse(String str, Class type) {
            if (str == null) {
                return null;
            }
            // Only int properties get a parsed Integer and any other type gets the string back, so
            // "8" for size becomes 8 while name stays a String.
            return type == int.class ? (Object) Integer.valueOf(str) : str;
        }
    };

    @Test
    public void readsAndWritesBoundPropertiesThroughTheCallersConverter() throws Exception {
        BeanMapper mapper = new BeanMapper(Item.class);
        mapper.addProperty("name", "n");
        mapper.addProperty("size", "s");
        mapper.addProperty("broken", "b");
        Item item = new Item();
        Map map = new HashMap();
        mapper.readInto(item, map, CONVERTER);
        assertEquals("box", map.get("n"));
        assertEquals("3", map.get("s"));
        // The getter of broken throws, yet readInto completes and simply puts nothing under "b".
        assertFalse(map.containsKey("b"));

        map.put("s", "8");
        map.remove("n");
        // With "n" removed from the map, the test expects writeFrom to leave name at "box" while
        // size takes the new 8.
        mapper.writeFrom(item, map, CONVERTER);
        assertEquals(8, item.getSize());
        assertEquals("box", item.getName());
    }

    @Test(expected = IntrospectionException.class)
    public void anUnknownPropertyThrows() throws Exception {
        new BeanMapper(Item.class).addProperty("colour", "c");
    }

    @Test
    public void theListenerPutsTheChangedValueUnderItsKey() throws Exception {
        BeanMapper mapper = new BeanMapper(Item.class);
        mapper.addProperty("size", "s");
        Item item = new Item();
        Map map = new HashMap();
        PropertyChangeListener listener = mapper.listen(item, map, CONVERTER);
        listener.propertyChange(new PropertyChangeEvent(item, "size", 3, 12));
        // The second event names a property that was never bound, so it must add nothing; the size
        // check below confirms only "s" was written, formatted from the Integer 12.
        listener.propertyChange(new PropertyChangeEvent(item, "name", "box", "crate"));
        assertEquals("12", map.get("s"));
        assertEquals(1, map.size());
    }
}
