package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a graph; it knows the edges that start or end at it.
 */
public class Node {

    private final Graph graph;
    /**
     * Package-visible so Graph.createEdge can add edges here directly.
     */
    final List edges = new ArrayList();

    Node(Graph graph) {
        this.graph = graph;
    }

    public Graph graph() {
        return graph;
    }

    /**
     * The edges at this node, incoming and outgoing, in the order they were created.
     */
    public EdgeCursor edges() {
        return new ListCursor(edges);
    }

    /**
     * The node at the other end of each edge at this node.
     */
    public NodeCursor neighbors() {
        NodeList neighbors = new NodeList();
        for (int i = 0; i < edges.size(); i++) {
            Edge edge = (Edge) edges.get(i);
            // A self-loop yields the node itself; parallel edges list the same neighbor once per
            // edge.
            neighbors.add(edge.source() == this ? edge.target() : edge.source());
        }
        return neighbors.cursor();
    }
}
