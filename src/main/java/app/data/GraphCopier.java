/*
 * Copies nodes, and the edges between them, from a source graph into a target graph through a
 * CopyFactory. Each public copy call first builds a layered factory in wrapFactory from the stored
 * factory and the three flags. copyInto then calls begin, copies each node, copies each edge whose
 * two endpoints were both copied, and calls finish with the original-to-copy maps. The protected
 * hooks let subclasses change where graphs, cursors and maps come from.
 */
package app.data;

import app.graph.DefaultCopyFactory;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.KeyedIntArrays;

import java.util.HashMap;
import java.util.Map;

public class GraphCopier {

    /**
     * Base factory: a DefaultCopyFactory by default, and never null when set through the factory
     * constructor or setFactory.
     */
    private CopyFactory factory;
    /**
     * When true, wrapFactory adds one AttributeCopier for each data key of the source graph.
     */
    private boolean attributeCopy;
    /**
     * When true, the base factory is wrapped in a WrapperCopyFactory before any other layer.
     */
    private boolean wrapFirst;
    /**
     * When true, a DecoratingCopyFactory goes around the base, or around the WrapperCopyFactory if
     * wrapFirst is also set.
     */
    private boolean wrapSecond;
    private static final long KEY = KeyedIntArrays.combine(-5329772223487396060L, -2049114198428125841L, null).nextHash(243626046050856L);

    public GraphCopier() {
        factory = new DefaultCopyFactory();
    }

    public boolean isWrapFirst() {
        return wrapFirst;
    }

    public void setWrapFirst(boolean wrapFirst) {
        this.wrapFirst = wrapFirst;
    }

    public boolean isWrapSecond() {
        return wrapSecond;
    }

    public void setWrapSecond(boolean wrapSecond) {
        this.wrapSecond = wrapSecond;
    }

    public boolean isAttributeCopy() {
        return attributeCopy;
    }

    public void setAttributeCopy(boolean attributeCopy) {
        this.attributeCopy = attributeCopy;
    }

    public GraphCopier(CopyFactory copyFactory) {
        long key = KEY ^ 0x50c014f26689L;
        factory = copyFactory;
        if (factory == null) {
            throw new NullPointerException("copyFactory");
        }
    }

    /**
     * Copies every node of source and, with no edge cursor given, every source edge whose
     * endpoints were both copied; returns the new nodes in copy order.
     */
    public NodeList copy(Graph source, Graph target) {
        return copy(source, nodesOf(source), target);
    }

    public Graph copyOf(Graph source) {
        return copyGraph(source, nodesOf(source));
    }

    /**
     * The graph is created by newGraph from the same wrapped factory that then copies the nodes.
     */
    public Graph copyGraph(Graph source, NodeCursor nodes) {
        CopyFactory wrapFactory = wrapFactory(factory, source);
        Graph newGraph = newGraph(wrapFactory, source);
        copyInto(wrapFactory, source, nodes, null, newGraph);
        return newGraph;
    }

    public CopyFactory getFactory() {
        return this.factory;
    }

    public void setFactory(CopyFactory copyFactory) {
        try {
            if (copyFactory == null) {
                throw new NullPointerException();
            }
            this.factory = copyFactory;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    protected Graph newGraph(CopyFactory owner, Graph toCopy) {
        return owner.createGraph();
    }

    /**
     * Layers are added innermost first. For data keys {a, b} with all flags set, the result is
     * AttributeCopier(b) around AttributeCopier(a) around DecoratingCopyFactory around
     * WrapperCopyFactory around base. A graph with no data keys gets no attribute layer.
     */
    private CopyFactory wrapFactory(CopyFactory base, Graph graph) {
        int flag = ValueSource.flag;
        if (wrapFirst) {
            base = new WrapperCopyFactory(base);
        }
        if (wrapSecond) {
            base = new DecoratingCopyFactory(base);
        }
        CopyFactory wrapped;
        if (attributeCopy) {
            Object[] keys = graph.dataKeys();
            int i = 0;
            do {
                if (i >= keys.length) {
                    break;
                }
                Object key = keys[i];
                wrapped = new AttributeCopier(base, key);
                if (flag != 0) {
                    return wrapped;
                }
                base = wrapped;
                i++;
            } while (flag == 0);
        }
        return base;
    }

    public NodeList copy(Graph source, NodeCursor nodes, Graph target) {
        return copyInto(wrapFactory(this.factory, source), source, nodes, null, target);
    }

    /**
     * Copies only the edges from the given cursor, and still skips any whose endpoint lies outside
     * the copied nodes.
     */
    public NodeList copy(Graph source, NodeCursor nodes, EdgeCursor edges, Graph target) {
        return copyInto(wrapFactory(this.factory, source), source, nodes, edges, target);
    }

    /**
     * Returns the copies in the order in which the node cursor delivered the originals.
     */
    private NodeList copyInto(CopyFactory copyFactory, Graph source, NodeCursor nodes, EdgeCursor edges, Graph target) {
        int flag = ValueSource.flag;
        begin(copyFactory, source, target);
        NodeList copiedNodes = new NodeList();
        Map nodeMap = createNodeMap();
        Map edgeMap = createMap();
        // When copying into the same graph, the node cursor is first snapshotted into a list, so
        // nodes added by copying are not visited and copied again.
        if (source == target) {
            nodes = new NodeList(nodes).cursor();
        }
        EdgeCursor edgeCursor;
        while (true) {
            if (nodes.ok()) {
                Node original = nodes.node();
                Node copy = copyNode(copyFactory, target, original);
                nodeMap.put(original, copy);
                copiedNodes.add(copy);
                nodes.next();
                if (flag == 0) {
                    continue;
                }
            } else if (edges != null) {
                edgeCursor = edges;
                break;
            }
            // Without an explicit edge cursor, all edges of the source graph are considered.
            edgeCursor = query(source);
            break;
        }
        // Same-graph copies snapshot the edges too, so newly created edges are not picked up by
        // the loop.
        if (source == target) {
            edgeCursor = new EdgeList(edgeCursor).cursor();
        }
        while (edgeCursor.ok()) {
            Edge edge = edgeCursor.edge();
            Node sourceOld = edge.source();
            Node targetOld = edge.target();
            Node sourceMapping = (Node) nodeMap.get(sourceOld);
            Node targetMapping = (Node) nodeMap.get(targetOld);
            if (flag != 0) {
                return copiedNodes;
            }
            // Edges with either endpoint outside the copied node set are skipped and get no entry
            // in edgeMap.
            if (sourceMapping != null && targetMapping != null) {
                Edge copiedEdge = copyEdge(copyFactory, target, sourceMapping, targetMapping, edge);
                // A subclass can return null from createMap to skip recording edge pairs.
                if (edgeMap != null) {
                    edgeMap.put(edge, copiedEdge);
                }
            }
            edgeCursor.next();
            if (flag != 0) {
                break;
            }
        }
        // finish runs after the node and edge loops, with maps from each copied original to its
        // copy.
        finish(copyFactory, source, target, nodeMap, edgeMap);
        return copiedNodes;
    }

    /**
     * Called before any node is copied.
     */
    protected void begin(CopyFactory copyFactory, Graph source, Graph target) {
        copyFactory.begin(source, target);
    }

    protected void finish(CopyFactory copyFactory, Graph source, Graph target, Map nodeMap, Map edgeMap) {
        copyFactory.finish(source, target, nodeMap, edgeMap);
    }

    protected Map createMap() {
        return new HashMap();
    }

    protected Edge copyEdge(CopyFactory copyFactory, Graph target, Node source, Node targetNode, Edge edge) {
        return copyFactory.copyEdge(target, source, targetNode, edge);
    }

    protected EdgeCursor query(Graph graph) {
        return graph.edges();
    }

    protected Node copyNode(CopyFactory copyFactory, Graph target, Node node) {
        return copyFactory.copyNode(target, node);
    }

    protected Map createNodeMap() {
        return new HashMap();
    }

    protected NodeCursor nodesOf(Graph graph) {
        return graph.nodes();
    }
}
