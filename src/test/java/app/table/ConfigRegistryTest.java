/*
 * Tests two registries of named configurations: the one GraphNode returns, which keeps a map of
 * styles keyed by class under each name, and the HandlerConfigRegistry of ConfigurableItem, which
 * keeps a map of handlers. Defining a config stores its map under a name and applying it drives
 * the node or item. Removing it makes later applies fail with IllegalArgumentException. Both
 * registries are static and shared, so each test uses its own names.
 */
package app.table;

import b.h.gN;
import b.h.gr;
import b.h.io;
import b.h.kl;
import b.h.q;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class ConfigRegistryTest {

    private static final gr NODE_STYLE = new gr() {
    };

    /** Records the order in which the registry drives it. */
    static class RecordingNode extends GraphNode {
        final List calls = new ArrayList();

        RecordingNode() {
            super(null, 0, 0, 10, 10);
        }

        /**
         * Logs the name of the config in force when the registry asks the node to update from it.
         */
        protected void updateFromConfig() {
            calls.add("update " + config.name);
        }

        public void invalidateView() {
            calls.add("invalidate");
        }
    }

    @Test
    public void nodeConfigsAreDefinedAppliedAndRemoved() {
        ConfigRegistry registry = GraphNode.getConfigRegistry();
        RecordingNode node = new RecordingNode();
        // A new node starts out with the registry's default config.
        assertSame(registry.getDefault(), node.config);

        Map styles = registry.createMap();
        styles.put(gr.class, NODE_STYLE);
        // The lambda stored under gN.class logs a call made with the node and the name of the
        // config then set on it.
        styles.put(gN.class, (gN) n -> ((RecordingNode) n).calls.add("initialize " + n.config.name));
        registry.defineConfig("plain", styles);
        assertSame(NODE_STYLE, registry.getByType("plain", gr.class));
        // A class with no entry in the config and a name never defined both give null.
        assertNull(registry.getByType("plain", io.class));
        assertNull(registry.getByType("unknown", gr.class));
        assertTrue(registry.getConfigNames().contains("plain"));

        registry.applyConfig(node, "plain");
        registry.applyConfig(node, "plain");
        // Applying the same config twice yields one round of initialize, update and invalidate, so
        // a repeat apply of the config already in force adds no calls.
        assertEquals(List.of("initialize plain", "update plain", "invalidate"), node.calls);

        registry.removeConfig("plain");
        assertFalse(registry.getConfigNames().contains("plain"));
        try {
            registry.applyConfig(node, "plain");
            fail();
        } catch (IllegalArgumentException e) {
            // The message quotes the missing config's name.
            assertTrue(e.getMessage().contains("\"plain\""));
        }
    }

    @Test
    public void aStyleOfTheWrongTypeLeavesTheRegistryAsItWas() {
        ConfigRegistry registry = GraphNode.getConfigRegistry();
        Map styles = registry.createMap();
        // NODE_STYLE is put under io.class, and defineConfig is expected to reject it with
        // ClassCastException.
        styles.put(io.class, NODE_STYLE);
        try {
            registry.defineConfig("wrong", styles);
            fail();
        } catch (ClassCastException expected) {
        }
        // The failed define leaves no entry behind, and callers cannot change the returned name
        // set.
        assertFalse(registry.getConfigNames().contains("wrong"));
        try {
            registry.getConfigNames().add("wrong");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void handlerConfigsNeedBothDefaultHandlersAndConfigureTheItem() {
        HandlerConfigRegistry registry = ConfigurableItem.getConfigRegistry();
        Map handlers = registry.createHandlerMap();
        // A new handler map already holds defaults under kl.class and b.h.ay.class.
        assertTrue(handlers.get(kl.class) instanceof DefaultBendHandler);
        assertTrue(handlers.get(b.h.ay.class) instanceof DefaultPathCalculator);
        final List calls = new ArrayList();
        handlers.put(q.class, (q) item -> calls.add("configure"));
        registry.register("edges", handlers);
        assertSame(handlers.get(kl.class), registry.getHandler("edges", kl.class));
        assertNull(registry.getHandler("edges", String.class));
        assertNull(registry.getHandler("unknown", kl.class));

        Map incomplete = registry.createHandlerMap();
        incomplete.remove(kl.class);
        try {
            // A map without the kl.class entry is refused, and the config already under "edges"
            // stays in place, as checked next.
            registry.register("edges", incomplete);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need BendHandler instance!", e.getMessage());
        }
        assertSame(handlers.get(kl.class), registry.getHandler("edges", kl.class));

        ConfigurableItem item = new ConfigurableItem() {
            public void refresh() {
                calls.add("refresh");
            }
        };
        registry.applyConfig(item, "edges");
        // Applying the config calls the handler under q.class before the item's refresh.
        assertEquals(List.of("configure", "refresh"), calls);
        // After unregister, applying "edges" throws just as for a name never registered.
        registry.unregister("edges");
        try {
            registry.applyConfig(item, "edges");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
