// Stand-in for the outside graph library: a body of a Graph, with its index and its connections.
package graphlib.model;

import java.util.ArrayList;
import java.util.List;

public class Body {

    private final int index;
    GraphEdge firstEdge;

    Body(int index) {
        this.index = index;
    }

    /**
     * The position of this body in its graph, from 0.
     */
    public int getIndex() {
        return index;
    }

    /**
     * The first connection of this body, or null when it has none.
     */
    public GraphEdge firstEdge() {
        return firstEdge;
    }

    /**
     * The bodies at the other end of this body's connections.
     */
    public NodeIterator neighbours() {
        List others = new ArrayList();
        for (GraphEdge edge = firstEdge; edge != null; edge = edge.nextEdge()) {
            others.add(edge.getOther());
        }
        return new NodeIterator(others);
    }
}
