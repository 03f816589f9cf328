/*
 * Advances a force-directed layout by one step: each body gets the layout's forces, a step and a
 * move, and the body array is reordered between moves so the visiting order changes from pass to
 * pass. step caches the graph's body array and a window size, and refreshes them when the
 * structure size changes or after reset. In parallel mode, bodies are handled window by window:
 * each window's forces run as tasks, and its nodes are then displaced and reordered. Otherwise all
 * forces are computed first, and each node is then displaced and reordered one at a time.
 */
package physics.layout;

import graphlib.model.Body;

import java.util.ArrayList;

public class ForceDirectedLayout extends Layout {
    /**
     * Lowers the local-mode swap trigger below twice the average movement; 0.25 gives 1.75 times.
     */
    private double threshold;
    /**
     * Structure size the cached body array was taken for; the -1 set by reset forces a refresh.
     */
    private int cachedSize;
    private boolean localMode;
    /**
     * Scratch vector reused by every applyDisplacement call.
     */
    private MutableVector tempVector;
    private Body[] bodies;
    /**
     * Window length for parallel batches and local-mode swaps, body count / 3 + 1, e.g. 4 for 10
     * bodies.
     */
    private int neighborhoodSize;

    ForceDirectedLayout() {
        this(false);
    }

    ForceDirectedLayout(boolean localMode) {
        this.threshold = 0.25D;
        this.tempVector = new Vector3();
        this.localMode = localMode;
    }

    public double getThreshold() {
        return this.threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public boolean isLocalMode() {
        return this.localMode;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    public void reset() {
        this.bodies = null;
        this.cachedSize = -1;
    }

    public void step(Simulation simulation) {
        boolean enableDebug = Settings.enableDebug;
        Structure structure = simulation.getStructure();
        if (this.bodies == null || this.cachedSize != structure.getSize()) {
            this.bodies = this.initBodies(structure);
        }

        parallel:
        if (simulation.getOptions().isParallel()) {
            ArrayList tasks = new ArrayList(this.bodies.length);
            // With 10 bodies and a window of 4, the windows are 0-3, 4-7 and 8-9; the last one is
            // cut off at the array end.
            for (int start = 0; start < this.bodies.length; start += this.neighborhoodSize) {
                tasks.clear();
                int range = Math.min(start + this.neighborhoodSize - 1, this.bodies.length - 1);
                for (int i = start; i <= range; ++i) {
                    Atom node = structure.getNode(this.bodies[i]);
                    double weight = node.getWeight();
                    if (enableDebug) {
                        break;
                    }
                    // Nodes of weight 1 get no forces, only a new step
                    if (weight == 1.0D) {
                        node.resetForce();
                        node.setStep(Utility.computeStep(node, simulation));
                    } else {
                        tasks.add(new ForceTask(this, node, simulation));
                    }
                }

                // Small batches run in place, larger ones on the parallel executor
                (tasks.size() < 10 ? simulation.getSequentialExecutor() : simulation.getParallelExecutor()).execute(tasks);
                // Displacement starts only once the executor call for the whole batch returns, and
                // the window is reordered before the next one begins.
                for (Object value : tasks) {
                    ForceTask task = (ForceTask) value;
                    this.applyDisplacement(task.getNode(), simulation);
                }

                this.relaxRange(start, range, simulation);
                if (enableDebug) {
                    break parallel;
                }
            }

            return;
        }

        int first = 0;
        int spanEnd;
        // First pass computes forces for every body, so all sums use positions from before any
        // node moves in this step.
        for (spanEnd = 0; spanEnd < this.bodies.length; ++spanEnd) {
            Atom node = structure.getNode(this.bodies[spanEnd]);
            double weight = node.getWeight();
            if (enableDebug) {
                first = weight > 1.0D ? 1 : weight == 1.0D ? 0 : -1;
                break;
            }
            if (weight == 1.0D) {
                node.resetForce();
                node.setStep(Utility.computeStep(node, simulation));
                if (enableDebug) {
                    this.accumulateForces(node, simulation);
                }
            } else {
                this.accumulateForces(node, simulation);
            }
        }

        // Second pass moves each node whose weight is not 1 and then lets relaxRange swap its
        // slot; nodes of weight 1 already got their step in the first pass.
        for (spanEnd = first; spanEnd < this.bodies.length; ++spanEnd) {
            Atom node = structure.getNode(this.bodies[spanEnd]);
            if (node.getWeight() != 1.0D) {
                this.applyDisplacement(node, simulation);
                this.relaxRange(spanEnd, spanEnd, simulation);
            }

            if (enableDebug) {
                break;
            }
        }

    }

    // Reorders the bodies of the given range so the next pass visits them differently
    private void relaxRange(int startIndex, int endIndex, Simulation simulation) {
        boolean enableDebug = Settings.enableDebug;
        NodeState state = simulation.getState();
        double averageMovement = state.getAverageMovement();
        int span;
        int i;

        // Local mode: a body moving more than averageMovement * (2 - threshold) trades places with
        // the body one window length ahead, wrapping at the array end.
        if (this.localMode) {
            span = endIndex - startIndex + 1;
            for (i = startIndex; i <= endIndex; ++i) {
                double movement = state.getAtom(this.bodies[i]).getMovement();
                if (enableDebug) {
                    return;
                }
                if (movement > averageMovement * (2.0D - this.threshold)) {
                    this.swap(i, (i + span) % this.bodies.length);
                }
            }

            // Then, for each index in the range where nextInRange(0, 2) returns 1, two bodies
            // drawn from the next window's index range (modulo the array length) are swapped.
            if (this.bodies.length > 2) {
                for (i = startIndex; i <= endIndex; ++i) {
                    if (simulation.getRandom().nextInRange(0, 2) == 1) {
                        span = simulation.getRandom().nextInRange(endIndex + 1, endIndex + this.neighborhoodSize) % this.bodies.length;
                        int target = simulation.getRandom().nextInRange(endIndex + 1, endIndex + this.neighborhoodSize) % this.bodies.length;
                        this.swap(span, target);
                    }

                    if (enableDebug) {
                        break;
                    }
                }
            }

            return;
        }

        // Otherwise each body in the range swaps with the position given by nextInt(i + 1).
        for (i = startIndex; i <= endIndex; ++i) {
            this.swap(i, simulation.getRandom().nextInt(i + 1));
            if (enableDebug) {
                break;
            }
        }

    }

    /**
     * Resets the node's force and adds the result of each registered force in order, clearing the
     * shared output vector before each one; onNodeStart fires once per force, not once per node.
     */
    protected void accumulateForces(Atom node, Simulation simulation) {
        boolean enableDebug = Settings.enableDebug;
        node.resetForce();
        MutableVector out = new Vector3();

        int i;
        Force force;
        for (i = 0; i < this.forces.size(); ++i) {
            force = (Force) this.forces.get(i);
            out.clear();
            this.onNodeStart(node);
            node.addForce(force.apply(node, simulation, out));
            this.onForce(force);
            if (enableDebug) {
                break;
            }
        }

    }

    /**
     * Computes the node's step first, then hands the node to the mover along with the cleared
     * scratch vector.
     */
    private void applyDisplacement(Atom node, Simulation simulation) {
        node.setStep(Utility.computeStep(node, simulation));
        this.tempVector.clear();
        mover.apply(node, simulation, this.tempVector);
    }

    private Body[] initBodies(Structure structure) {
        this.cachedSize = structure.getSize();
        // The window size comes from the graph's body count, while cachedSize records the
        // structure size that step compares against.
        this.neighborhoodSize = structure.getGraph().getBodyCount() / 3 + 1;
        return structure.getGraph().getBodies();
    }

    /**
     * Empty hooks that subclasses can override; accumulateForces calls them around each force.
     */
    protected void onNodeStart(Atom node) {
    }

    protected void onForce(Force force) {
    }

    private void swap(int i, int j) {
        if (i != j) {
            Body temp = this.bodies[j];
            this.bodies[j] = this.bodies[i];
            this.bodies[i] = temp;
        }
    }
}
