package app.graph;

/**
 * A directed edge between two nodes of one graph.
 */
public class Edge {

    private final Node source;
    private final Node target;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    public Graph graph() {
        // Taken from the source node; both ends belong to one graph, as createEdge requires.
        return source.graph();
    }
}
