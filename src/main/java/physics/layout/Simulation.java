package physics.layout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

/**
 * Lays out a structure: runs a ForceDirectedLayout with the forces the caller adds, step by step,
 * until its damping says to stop.
 */
public class Simulation {

    private final Structure structure;
    private final NodeState state;
    private final ForceDirectedLayout layout = new ForceDirectedLayout();
    private final SimulationOptions options = new SimulationOptions();
    private final LayoutRandom random = new LayoutRandom();
    /**
     * A null pool makes this executor run each task in place on the calling thread.
     */
    private final TaskExecutor sequentialExecutor = new TaskExecutor(null);
    /**
     * Uses the JVM-wide common pool, which other users of that pool share.
     */
    private final TaskExecutor parallelExecutor = new TaskExecutor(ForkJoinPool.commonPool());
    private final List attachables = new ArrayList();
    private boolean attached;
    private Damping damping = new DampingModel();
    private double dampingValue;
    private double strength = 10.0;
    private int iteration;
    /**
     * Set at creation so getElapsedTime has a start before the first run; each run sets it again.
     */
    private long startTime = System.currentTimeMillis();

    public Simulation(Structure structure) {
        this.structure = structure;
        this.state = new NodeState(structure);
        attachables.add(new EngineAttacher(state.engine));
    }

    public void addForce(Force force) {
        layout.forces.add(force);
    }

    /**
     * A DampingModel unless set.
     */
    public void setDamping(Damping damping) {
        this.damping = damping;
    }

    /**
     * Attaches the simulation's parts at its first run, then steps until the damping says to stop.
     */
    public void run() {
        // The !attached test ends the loop at once on later runs, so each part is attached only at
        // the first run.
        for (int i = 0; !attached && i < attachables.size(); i++) {
            ((Attachable) attachables.get(i)).attach(this, structure);
        }
        attached = true;
        // Every run counts steps and time afresh and resets the layout, even on a simulation that
        // has run before.
        iteration = 0;
        startTime = System.currentTimeMillis();
        layout.reset();
        while (!damping.shouldStop(this)) {
            // Damping is set before the step so step sizes read this step's value; measure follows
            // the step so shouldStop sees the movement just made.
            dampingValue = damping.computeDamping(this);
            layout.step(this);
            state.measure();
            iteration++;
        }
    }

    /**
     * The damping of the current step, from 0 to 1.
     */
    double getDampingValue() {
        return dampingValue;
    }

    /**
     * The layout the simulation runs; set its local mode before a run.
     */
    public ForceDirectedLayout getLayout() {
        return layout;
    }

    public NodeState getState() {
        return state;
    }

    public Structure getStructure() {
        return structure;
    }

    /**
     * The strength of the repulsion forces that use it.
     */
    public double getStrength() {
        return strength;
    }

    public void setStrength(double strength) {
        this.strength = strength;
    }

    /**
     * The number of steps taken so far.
     */
    public int getIteration() {
        return iteration;
    }

    /**
     * Milliseconds since the run started, or since the simulation was created before a run.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public SimulationOptions getOptions() {
        return options;
    }

    public TaskExecutor getSequentialExecutor() {
        return sequentialExecutor;
    }

    public TaskExecutor getParallelExecutor() {
        return parallelExecutor;
    }

    public LayoutRandom getRandom() {
        return random;
    }
}
