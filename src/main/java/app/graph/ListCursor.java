package app.graph;

import java.util.List;

/**
 * Cursor over a list by index; it reads the live list, so elements appended later are visited.
 */
class ListCursor implements NodeCursor, EdgeCursor {

    private final List list;
    private int index;

    ListCursor(List list) {
        this.list = list;
    }

    public void toFirst() {
        index = 0;
    }

    public boolean ok() {
        // Checked against the current size on each call, so appends extend the walk.
        return index < list.size();
    }

    public Object current() {
        // Calling current when ok is false throws IndexOutOfBoundsException.
        return list.get(index);
    }

    public void next() {
        index++;
    }

    public Node node() {
        return (Node) current();
    }

    public Edge edge() {
        return (Edge) current();
    }
}
