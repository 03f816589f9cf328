package physics.layout;

/**
 * Joins a simulation when it starts to run.
 */
interface Attachable {

    /**
     * Called when the simulation starts, with the structure it runs on.
     */
    void attach(Simulation simulation, Structure structure);
}
