package physics.layout;

import graphlib.model.Body;
import graphlib.model.Graph;
import graphlib.model.GraphListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The atoms of a graph of bodies, one per body, kept by body index; a body added to the graph later
 * gets its atom at once.
 */
public class Structure {

    private final Graph graph;
    /**
     * Atoms are appended in body order; getNode finds them by body index, so position i must hold
     * the atom of the body with index i.
     */
    private final List atoms = new ArrayList();
    private final List listeners = new ArrayList();

    public Structure(Graph graph) {
        this.graph = graph;
        Body[] bodies = graph.getBodies();
        for (int i = 0; i < bodies.length; i++) {
            atoms.add(new Atom(this, bodies[i]));
        }
        // Each new body's atom is appended at the end, which keeps the list aligned with body
        // indices.
        graph.addListener(new GraphListener() {
            public void bodyAdded(Body body) {
                atoms.add(new Atom(Structure.this, body));
            }
        });
    }

    public Graph getGraph() {
        return graph;
    }

    public int getSize() {
        return atoms.size();
    }

    public Atom getNode(Body body) {
        // Throws IndexOutOfBoundsException if no atom has been added at the body's index.
        return (Atom) atoms.get(body.getIndex());
    }

    public void addLayoutListener(LayoutListener listener) {
        listeners.add(listener);
    }

    void fire(LayoutEvent event) {
        for (int i = 0; i < listeners.size(); i++) {
            ((LayoutListener) listeners.get(i)).handle(event);
        }
    }
}
