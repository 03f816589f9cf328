// Stand-in for the outside graph library: one body's side of a connection, linked to that
// body's next connection.
package graphlib.model;

public class GraphEdge {

    private final Body source;
    private final Body other;
    private final GraphEdge next;

    GraphEdge(Body source, Body other, GraphEdge next) {
        this.source = source;
        this.other = other;
        this.next = next;
    }

    /**
     * The body whose connection this is.
     */
    public Body getSource() {
        return source;
    }

    public Body getOther() {
        return other;
    }

    /**
     * The source body's next connection, or null after its last.
     */
    public GraphEdge nextEdge() {
        return next;
    }
}
