package physics.layout;

import graphlib.model.GraphEdge;

/**
 * Places both ends of each connection added to the graph in the engine's index, at their atoms'
 * positions.
 */
class ConnectionListener implements graphlib.model.GraphListener {

    private final EngineAttacher attacher;

    ConnectionListener(EngineAttacher attacher) {
        this.attacher = attacher;
    }

    /**
     * Both ends are added for every edge, so a body with several edges reaches the builder more
     * than once.
     */
    public void edgeAdded(GraphEdge edge) {
        LayoutEngine engine = EngineAttacher.getOwner(attacher);
        LayoutEngine.getBuilder(engine).add(edge.getSource());
        LayoutEngine.getBuilder(engine).add(edge.getOther());
    }
}
