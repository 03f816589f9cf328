/*
 * Lets callers use a for-each loop over node.neighbors() by wrapping that cursor through
 * Cursors.iterate.
 */
package app.data;

import app.graph.Node;

import java.util.Iterator;

class OutgoingNodes implements Iterable<Node> {

    final Node node;

    OutgoingNodes(Node node) {
        this.node = node;
    }

    public Iterator<Node> iterator() {
        return Cursors.iterate(node.neighbors());
    }
}
