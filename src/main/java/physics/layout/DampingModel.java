/*
 * Maps a simulation's movement statistics to a damping value and decides when the layout should
 * stop. computeDamping asks shouldStop first, then mixes a movement score with iteration and time
 * progress and smooths the result over calls. It should therefore be called once per iteration,
 * and an iteration below 1 starts a new run.
 */
package physics.layout;

public class DampingModel implements Damping {
    protected double lowerBound;
    protected double upperBound;
    protected int maxIterations;
    protected long maxTime;
    /**
     * Running average of earlier damping values; it is reset when the simulation reports an
     * iteration below 1.
     */
    private double smoothedValue;

    public DampingModel() {
        this(0.03D, 0.02D);
        this.maxTime = 30000L;
    }

    public DampingModel(double lowerBound, double upperBound) {
        this.maxIterations = Integer.MAX_VALUE;
        this.maxTime = 30000L;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public double getLowerBound() {
        return this.lowerBound;
    }

    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public double getUpperBound() {
        return this.upperBound;
    }

    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    public int getMaxIterations() {
        return this.maxIterations;
    }

    public void setMaxIterations(int maxIterations) {
        // Zero means no limit and is stored as Integer.MAX_VALUE (setMaxTime does the same with
        // Long.MAX_VALUE); with Settings.enableDebug set, the zero is stored as given.
        if (maxIterations == 0) {
            this.maxIterations = Integer.MAX_VALUE;
            if (!Settings.enableDebug) {
                return;
            }
        }

        this.maxIterations = maxIterations;
    }

    public long getMaxTime() {
        return this.maxTime;
    }

    public void setMaxTime(long maxTime) {
        if (maxTime == 0L) {
            this.maxTime = Long.MAX_VALUE;
            if (!Settings.enableDebug) {
                return;
            }
        }

        this.maxTime = maxTime;
    }

    public double computeDamping(Simulation simulation) {
        if (this.shouldStop(simulation)) {
            return 1.0D;
        } else {
            if (simulation.getIteration() < 1) {
                this.smoothedValue = 0.0D;
            }

            // Each term divides one minus a movement measure by one minus its bound, and the three
            // terms are weighted 0.4, 0.5 and 0.1 and then squared; with the default bounds 0.03
            // and 0.02, an average of 0.5 and a deviation of 0.2 give about 0.516, 0.316 and
            // 0.816, which combine to 0.446 and square to about 0.199.
            double lowerTerm = 1.0D - this.lowerBound;
            NodeState state = simulation.getState();
            double lowerValue = (1.0D - state.getAverageMovement()) / lowerTerm;
            double middleTerm = 1.0D - (this.lowerBound + this.upperBound);
            double middleValue = (1.0D - (state.getAverageMovement() + state.getMovementDeviation())) / middleTerm;
            double upperTerm = 1.0D - this.upperBound;
            double upperValue = (1.0D - state.getMovementDeviation()) / upperTerm;
            double combined = lowerValue * 0.4D + middleValue * 0.5D + upperValue * 0.1D;
            double current = combined * combined;
            double iterationRatio = 0.0D;
            // Only a finite positive limit adds progress, e.g. iteration 50 of 200 gives 0.25; the
            // largest of this, time progress and the movement score is used.
            if (this.maxIterations > 0 && this.maxIterations < Integer.MAX_VALUE) {
                iterationRatio = (double) simulation.getIteration() / this.maxIterations;
            }

            double bestRatio = Math.max(current, iterationRatio);
            double timeRatio = 0.0D;
            if (this.maxTime > 0L && this.maxTime < Long.MAX_VALUE) {
                timeRatio = (double) simulation.getElapsedTime() / this.maxTime;
            }

            bestRatio = Math.max(bestRatio, timeRatio);
            // Keeps 60% of the old value, so starting from 0 a best ratio of 0.25 yields 0.1.
            this.smoothedValue = this.smoothedValue * 0.6D + bestRatio * 0.4D;
            double clamped = this.smoothedValue;
            if (clamped < 0.0D) {
                clamped = 0.0D;
            }

            // Values above 1 are pulled to just under 1.
            if (clamped > 1.0D) {
                clamped = 0.9999999D;
            }

            return clamped;
        }
    }

    public boolean shouldStop(Simulation simulation) {
        // Stops with fewer than two bodies, once maxTime or maxIterations is passed, or when
        // average movement and its deviation both fall below their bounds.
        return simulation.getState().getGraph().getBodyCount() < 2 || simulation.getElapsedTime() > this.maxTime || simulation.getIteration() >= this.maxIterations || simulation.getState().getAverageMovement() < this.lowerBound && simulation.getState().getMovementDeviation() < this.upperBound;
    }
}
