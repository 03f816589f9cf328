package app.graph;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList<Node> {

    /**
     * An empty list, filled with add; Node.neighbors builds one this way.
     */
    public NodeList() {
    }

    /**
     * Takes a snapshot of the nodes the cursor has left, from its current position on.
     */
    public NodeList(NodeCursor nodes) {
        for (; nodes.ok(); nodes.next()) {
            add(nodes.node());
        }
    }

    public NodeCursor cursor() {
        return new ListCursor(this);
    }
}
