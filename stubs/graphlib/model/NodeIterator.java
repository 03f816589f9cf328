// Stand-in for the outside graph library: walks bodies; next returns the current body and
// advance steps to the following one.
package graphlib.model;

import java.util.List;

public class NodeIterator {

    private final List bodies;
    private int index;

    public NodeIterator(List bodies) {
        this.bodies = bodies;
    }

    public boolean hasNext() {
        return index < bodies.size();
    }

    public Body next() {
        return (Body) bodies.get(index);
    }

    public void advance() {
        index++;
    }
}
