package physics.layout;

/**
 * Step helpers of the layout.
 */
final class Utility {

    /**
     * The longest step an atom can take in one iteration.
     */
    static final double MAX_STEP = 10.0;

    private Utility() {
    }

    /**
     * The step shrinks as the simulation's damping rises toward 1 and with the atom's weight; an
     * atom of weight 1 gets step 0.
     */
    static double computeStep(Atom atom, Simulation simulation) {
        // Example: damping 0.5 and weight 0.2 give 10 * 0.5 * 0.8 = 4; damping 1 gives 0.
        return MAX_STEP * (1.0 - simulation.getDampingValue()) * (1.0 - atom.getWeight());
    }
}
