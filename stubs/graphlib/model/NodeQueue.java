// Stand-in for the outside graph library: a first-in, first-out queue of bodies that is also a
// List.
package graphlib.model;

import java.util.ArrayList;
import java.util.Collection;

public class NodeQueue extends ArrayList {

    public NodeQueue() {
    }

    public NodeQueue(Collection bodies) {
        super(bodies);
    }

    /**
     * Adds the body at the end.
     */
    public void push(Body body) {
        add(body);
    }

    /**
     * Takes the body that was pushed first.
     */
    public Body pop() {
        return (Body) remove(0);
    }
}
