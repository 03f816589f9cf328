// Stand-in for the outside graph library: told of each body and connection added to a Graph.
package graphlib.model;

public interface GraphListener {

    default void bodyAdded(Body body) {
    }

    /**
     * Told once a connection is added, with the first body's side of it.
     */
    default void edgeAdded(GraphEdge edge) {
    }
}
