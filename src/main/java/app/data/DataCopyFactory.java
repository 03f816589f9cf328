package app.data;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.ReadWriteMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Delegates every call to an inner factory and is told of each node and edge it copied, so that
 * subclasses can copy data stored under their key.
 */
public abstract class DataCopyFactory implements CopyFactory {

    protected final CopyFactory inner;
    protected final Object key;
    /**
     * One map per target graph, so copies into different graphs by the same factory get separate
     * maps.
     */
    private final Map maps = new HashMap();

    protected DataCopyFactory(CopyFactory inner, Object key) {
        this.inner = inner;
        this.key = key;
    }

    public Graph createGraph() {
        return inner.createGraph();
    }

    public Node copyNode(Graph target, Node node) {
        // The inner factory creates the copy first; the hook then sees both the original and its
        // copy.
        Node copy = inner.copyNode(target, node);
        nodeCopied(node, copy);
        return copy;
    }

    public Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge) {
        Edge copy = inner.copyEdge(target, source, targetNode, edge);
        edgeCopied(edge, copy);
        return copy;
    }

    public void begin(Graph source, Graph target) {
        inner.begin(source, target);
    }

    public void finish(Graph source, Graph target, Map nodeMap, Map edgeMap) {
        inner.finish(source, target, nodeMap, edgeMap);
    }

    protected void nodeCopied(Node original, Node copy) {
    }

    protected void edgeCopied(Edge original, Edge copy) {
    }

    /**
     * The map for the target graph: the writable map the target already holds under the key, or
     * else one created on first use; either is registered on the target under the key, so the
     * copy carries the values.
     */
    protected ReadWriteMap getMap(Graph target) {
        ReadWriteMap map = (ReadWriteMap) maps.get(target);
        if (map == null) {
            Object held = target.getProvider(key);
            // A provider under the key that is not writable is not reused; a new map replaces it
            // on the target.
            map = held instanceof ReadWriteMap ? (ReadWriteMap) held : createMap(target);
            maps.put(target, map);
            target.addDataProvider(key, map);
        }
        return map;
    }

    protected abstract ReadWriteMap createMap(Graph graph);
}
