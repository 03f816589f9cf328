package app.graph;

import app.data.ValueMaps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph of nodes and edges, with data providers registered under keys and the value maps it
 * created.
 */
public class Graph {

    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final Map providers = new LinkedHashMap();
    private final List valueMaps = new ArrayList();

    public Node createNode() {
        Node node = new Node(this);
        nodes.add(node);
        return node;
    }

    /**
     * Both ends must belong to this graph.
     */
    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        source.edges.add(edge);
        // A self-loop is listed once at its node, not twice.
        if (target != source) {
            target.edges.add(edge);
        }
        return edge;
    }

    /**
     * The cursor reads the live node list, so nodes created while it runs are visited too.
     */
    public NodeCursor nodes() {
        return new ListCursor(nodes);
    }

    public EdgeCursor edges() {
        return new ListCursor(edges);
    }

    /**
     * A second provider under the same key replaces the first.
     */
    public void addDataProvider(Object key, ValueProvider provider) {
        // A replaced key keeps its original place in dataKeys order, as LinkedHashMap keeps
        // insertion order.
        providers.put(key, provider);
    }

    /**
     * Returns null when no provider is registered under the key.
     */
    public ValueProvider getProvider(Object key) {
        return (ValueProvider) providers.get(key);
    }

    /**
     * The keys of the registered providers, in the order they were first registered.
     */
    public Object[] dataKeys() {
        // Returns a new array; changing it does not touch the registered providers.
        return providers.keySet().toArray();
    }

    /**
     * Creates a map for this graph's nodes and edges; the graph keeps it in getValueMaps.
     */
    public ReadWriteMap createValueMap() {
        ReadWriteMap map = ValueMaps.create();
        valueMaps.add(map);
        return map;
    }

    /**
     * The value maps this graph created, in the order of creation.
     */
    public List getValueMaps() {
        // The live list is returned; WrapperCopyFactory copies it before use, and maps created
        // later appear in it.
        return valueMaps;
    }
}
