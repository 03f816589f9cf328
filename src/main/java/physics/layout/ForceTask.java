/*
 * Wraps the summing of forces on one atom as a Runnable, so a TaskExecutor can run many in place
 * or on a pool; run hands the atom and simulation to the layout's accumulateForces.
 */
package physics.layout;

/**
 * Sums the forces on one atom.
 */
class ForceTask implements Runnable {

    private final ForceDirectedLayout layout;
    private final Atom node;
    private final Simulation simulation;

    ForceTask(ForceDirectedLayout layout, Atom node, Simulation simulation) {
        this.layout = layout;
        this.node = node;
        this.simulation = simulation;
    }

    public void run() {
        layout.accumulateForces(node, simulation);
    }

    Atom getNode() {
        return node;
    }
}
