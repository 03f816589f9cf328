/*
 * Lets callers use a for-each loop over the edges from node.edges(), converting that cursor
 * through Cursors.iterate on each call to iterator.
 */
package app.data;

import app.graph.Edge;
import app.graph.Node;

import java.util.Iterator;

class IncomingNodes implements Iterable<Edge> {

    final Node node;

    IncomingNodes(Node node) {
        this.node = node;
    }

    public Iterator<Edge> iterator() {
        return Cursors.iterate(node.edges());
    }
}
