package app.graph;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class EdgeList extends ArrayList<Edge> {

    /**
     * Takes a snapshot of the edges the cursor has left, from its current position on.
     */
    public EdgeList(EdgeCursor edges) {
        // The loop does not call toFirst; elements before the cursor's position are left out.
        for (; edges.ok(); edges.next()) {
            add(edges.edge());
        }
    }

    /**
     * The cursor reads this list live, so edges added later are visited.
     */
    public EdgeCursor cursor() {
        return new ListCursor(this);
    }
}
