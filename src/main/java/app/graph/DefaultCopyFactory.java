/*
 * Makes plain copies: each node or edge copy is created fresh in the target graph and carries no
 * data from its original, so DataCopyFactory subclasses can wrap it to copy values.
 */
package app.graph;

import app.data.CopyFactory;

import java.util.Map;

/**
 * Creates plain graphs, nodes and edges; begin and finish do nothing.
 */
public class DefaultCopyFactory implements CopyFactory {

    public Graph createGraph() {
        return new Graph();
    }

    public Node copyNode(Graph target, Node node) {
        return target.createNode();
    }

    /**
     * The new edge joins the given copied ends; the original edge is not read.
     */
    public Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge) {
        return target.createEdge(source, targetNode);
    }

    public void begin(Graph source, Graph target) {
    }

    public void finish(Graph source, Graph target, Map nodeMap, Map edgeMap) {
    }
}
