package physics.layout;

import graphlib.layout.LayoutContext;
import graphlib.model.Body;
import graphlib.model.Graph;
import graphlib.model.GraphEdge;

/**
 * What the forces of a simulation see: its atoms, its layout context, and how much the atoms moved
 * in the last step.
 */
public class NodeState {

    private final Structure structure;
    private final LayoutContext context;
    final LayoutEngine engine = new LayoutEngine();
    /**
     * Starts at 1.0 so that forces read full movement before the first measure.
     */
    private double averageMovement = 1.0;
    private double movementDeviation;

    NodeState(Structure structure) {
        this.structure = structure;
        this.context = new LayoutContext(structure.getGraph());
    }

    public int size() {
        return structure.getSize();
    }

    public Atom getAtom(Body body) {
        return structure.getNode(body);
    }

    /**
     * The atom of the body the edge starts from.
     */
    public Atom getAtom(GraphEdge edge) {
        return getAtom(edge.getSource());
    }

    public Graph getGraph() {
        return structure.getGraph();
    }

    public LayoutContext getContext() {
        return context;
    }

    /**
     * The mean movement of the atoms that are not pinned; before the first step every atom counts
     * as moving fully.
     */
    public double getAverageMovement() {
        return averageMovement;
    }

    /**
     * The standard deviation of the movements the average is taken over.
     */
    public double getMovementDeviation() {
        return movementDeviation;
    }

    /**
     * Measures the movements of the last step.
     */
    void measure() {
        double sum = 0.0;
        double squares = 0.0;
        int count = 0;
        // Walks the graph's bodies and finds each atom by body index, so pinned atoms are skipped
        // by flag, not by position.
        Body[] bodies = structure.getGraph().getBodies();
        for (int i = 0; i < bodies.length; i++) {
            Atom atom = structure.getNode(bodies[i]);
            if (!atom.isFixed()) {
                sum += atom.getMovement();
                squares += atom.getMovement() * atom.getMovement();
                count++;
            }
        }
        // With every atom pinned, count is 0 and both values become 0 rather than NaN.
        averageMovement = count == 0 ? 0.0 : sum / count;
        // Variance is the mean of squares minus the squared mean; rounding can push it just below
        // 0, so it is clamped first. Example: movements 1 and 3 give mean 2, mean square 5,
        // deviation sqrt(5 - 4) = 1.
        movementDeviation = count == 0 ? 0.0 : Math.sqrt(Math.max(0.0, squares / count - averageMovement * averageMovement));
    }
}
