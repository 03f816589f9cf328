package physics.layout;

/**
 * How a simulation runs.
 */
public class SimulationOptions {

    /**
     * Off unless set, so a new simulation does not use parallel mode.
     */
    private boolean parallel;

    /**
     * In parallel mode the forces of large batches of atoms are computed on several threads.
     */
    public boolean isParallel() {
        return parallel;
    }

    public void setParallel(boolean parallel) {
        this.parallel = parallel;
    }
}
