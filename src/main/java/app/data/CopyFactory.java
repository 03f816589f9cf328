package app.data;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.Map;

/**
 * Creates the graph, nodes and edges of a copy; begin and finish bracket each copy.
 */
public interface CopyFactory {

    Graph createGraph();

    Node copyNode(Graph target, Node node);

    /**
     * The ends passed are nodes of target, and the new edge joins them.
     */
    Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge);

    void begin(Graph source, Graph target);

    /**
     * Receives the maps from each original node and edge to its copy.
     */
    void finish(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
