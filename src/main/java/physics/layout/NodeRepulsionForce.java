package physics.layout;

/**
 * Node-to-node repulsion: each atom is pushed away from the other bodies with a force of
 * (strength / gap) ^ exponent, where the gap is the distance between their surfaces. One of three
 * strategies does the work: NEIGHBOURS (own and nearby cells of the index, the next ring by body
 * or as summary points), PAIRWISE (own cell by body, every other cell as one weighted point), or a
 * delegate Force.
 */
public class NodeRepulsionForce implements Force {

    public static final int NEIGHBOURS = 0;
    public static final int PAIRWISE = 1;

    private double strength = 10.0;
    private int exponent = 2;
    private Force delegate;
    private final ForceApplier applier;

    /**
     * Uses the NEIGHBOURS or the PAIRWISE strategy.
     */
    public NodeRepulsionForce(int strategy) {
        // Any strategy value other than PAIRWISE, unknown values included, gets the NEIGHBOURS
        // strategy.
        applier = strategy == PAIRWISE ? new PairwiseForce(this) : new NeighbourForce(this);
    }

    /**
     * Leaves the work to the delegate.
     */
    public NodeRepulsionForce(Force delegate) {
        this.delegate = delegate;
        applier = new DelegatingForce(this);
    }

    /**
     * The result goes into the caller's vector, and that same object is returned, so no vector is
     * made per call.
     */
    public ReadOnlyVector apply(Atom atom, Simulation simulation, MutableVector vector) {
        applier.applyTo(atom, simulation, vector);
        return vector;
    }

    public void setStrength(double strength) {
        this.strength = strength;
    }

    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    /**
     * These static accessors read the fields at call time, so a setter called between runs takes
     * effect on the next apply.
     */
    static double getStrength(NodeRepulsionForce repulsion) {
        return repulsion.strength;
    }

    static int getExponent(NodeRepulsionForce repulsion) {
        return repulsion.exponent;
    }

    static Force getDelegate(NodeRepulsionForce repulsion) {
        return repulsion.delegate;
    }
}
