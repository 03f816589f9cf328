package physics.layout;

import graphlib.model.Body;
import graphlib.model.GraphListener;
import physics.layout.spatial.SpatialIndex;
import physics.layout.spatial.SpatialIndexBuilder;

/**
 * The spatial index of a running simulation: once attached, it keeps each body in the cell of its
 * atom's position, and places bodies added to the graph.
 */
class LayoutEngine {

    /**
     * The key the engine's connection listener is registered under on the graph.
     */
    static final Object CONNECTION_KEY = new Object();

    /**
     * The number of cells along each side of the index.
     */
    private static final int SIZE = 10;

    private SpatialIndex index;
    private SpatialIndexBuilder builder;
    /**
     * Added bodies go to the builder, so the builder must be set before this listener gets events,
     * or bodyAdded fails on null.
     */
    private final GraphListener listener = new GraphListener() {
        public void bodyAdded(Body body) {
            builder.add(body);
        }
    };

    /**
     * The index of the simulation whose state this is; null before the simulation starts.
     */
    static SpatialIndex getIndex(NodeState state) {
        // Reads through the state's engine, so that engine must be set.
        return state.engine.index;
    }

    static void setIndex(LayoutEngine engine, SpatialIndex index) {
        engine.index = index;
    }

    static int getSize(LayoutEngine engine) {
        // The argument is not read; every engine gets the same size.
        return SIZE;
    }

    /**
     * The index also places the bodies in its cells.
     */
    static SpatialIndex getLayout(LayoutEngine engine) {
        return engine.index;
    }

    static void setBuilder(LayoutEngine engine, SpatialIndexBuilder builder) {
        engine.builder = builder;
    }

    static SpatialIndexBuilder getBuilder(LayoutEngine engine) {
        return engine.builder;
    }

    static GraphListener getListener(LayoutEngine engine) {
        return engine.listener;
    }
}
