/*
 * Runs Simulation over rings built by ring, with forces and an iteration-capped DampingModel added
 * by simulation, and checks how each run ends and where its atoms land. Tests read iteration
 * counts and atom positions. Through the recording subclass, they also read every damping value a
 * DampingModel computes, which goes into this test instance's values list. The damping tests cover
 * an iteration cap, a time cap, and zero meaning no limit.
 */
package physics.layout;

import graphlib.model.Body;
import graphlib.model.Graph;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class SimulationTest {

    /** A ring of bodies placed along a line, every second one slightly raised. */
    static Structure ring(int size) {
        Graph graph = new Graph();
        for (int i = 0; i < size; i++) {
            graph.createBody();
        }
        Body[] bodies = graph.getBodies();
        // The size > 1 guard leaves a single body unconnected rather than joined to itself; size 3
        // gives 0-1, 1-2 and 2-0, the last closing the ring through the modulo.
        for (int i = 0; i < size && size > 1; i++) {
            graph.connect(bodies[i], bodies[(i + 1) % size]);
        }
        Structure structure = new Structure(graph);
        for (int i = 0; i < size; i++) {
            // Body i starts at (10i, 5 if i is odd, else 0), so i = 3 sits at (30, 5); these x
            // values are what the layout test expects each unweighted atom to leave.
            structure.getNode(bodies[i]).setPosition(10 * i, 5 * (i % 2), 0);
        }
        return structure;
    }

    static Simulation simulation(Structure structure, int maxIterations, Force... forces) {
        Simulation simulation = new Simulation(structure);
        for (Force force : forces) {
            simulation.addForce(force);
        }
        // The cap lives on this DampingModel, so a later setDamping call drops it.
        DampingModel damping = new DampingModel();
        damping.setMaxIterations(maxIterations);
        simulation.setDamping(damping);
        return simulation;
    }

    private static Atom atom(Structure structure, int index) {
        return structure.getNode(structure.getGraph().getBodies()[index]);
    }

    private static void assertLaidOut(boolean parallel, int size) {
        Structure structure = ring(size);
        // Only atom 0 is weighted, and the assertions below expect it to stay exactly at the
        // origin while every other atom moves.
        atom(structure, 0).setWeight(1.0);
        Simulation simulation = simulation(structure, 200, new BreadthFirstForce(), new LinearSpringForce(new Vector3(), 500));
        simulation.getOptions().setParallel(parallel);
        simulation.run();

        assertTrue(simulation.getIteration() > 0);
        // The run must have ended either because a fresh DampingModel would stop it or because the
        // cap of 200 was reached.
        assertTrue(new DampingModel().shouldStop(simulation) || simulation.getIteration() == 200);
        assertEquals(0.0, atom(structure, 0).getLocationX(), 0.0);
        assertEquals(0.0, atom(structure, 0).getLocationY(), 0.0);
        for (int i = 1; i < size; i++) {
            assertNotEquals(10.0 * i, atom(structure, i).getLocationX(), 1e-6);
        }
    }

    @Test
    public void runsARingToTheEndSequentiallyAndInParallel() {
        assertLaidOut(false, 6);
        assertLaidOut(true, 30);
    }

    @Test
    public void localModeChosenThroughTheLayoutSpreadsOverlappingBodiesUntilItsDampingStops() {
        Structure structure = ring(8);
        Simulation simulation = simulation(structure, 500, new BreadthFirstForce(), new LinearSpringForce(new Vector3(), 500));
        simulation.getLayout().setLocalMode(true);
        simulation.run();

        // Strictly under 500 means the damping, not the cap, ended the run.
        assertTrue(simulation.getIteration() > 0 && simulation.getIteration() < 500);
        for (int i = 0; i < 8; i++) {
            Atom next = atom(structure, (i + 1) % 8);
            // Consecutive atoms, including the wrap from 7 to 0, must end more than twice the next
            // atom's radius apart.
            assertTrue(atom(structure, i).getPosition().distance(next.getPosition()) > 2 * next.getRadius());
        }
    }

    @Test
    public void fewerThanTwoBodiesStopAtOnce() {
        Simulation simulation = simulation(ring(1), 10, new LinearSpringForce(new Vector3(), 500));
        simulation.run();
        // A ring of one has no connection, and not a single iteration is expected.
        assertEquals(0, simulation.getIteration());
    }

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List values = new ArrayList();

    /** A DampingModel that records each damping it computes in values. */
    private DampingModel recording() {
        return new DampingModel() {
            public double computeDamping(Simulation simulation) {
                double value = super.computeDamping(simulation);
                values.add(value);
                return value;
            }
        };
    }

    @Test
    public void dampingModelStopsByMovementIterationsOrTime() {
        DampingModel recording = recording();
        Simulation still = new Simulation(ring(3));
        still.setDamping(recording);
        assertFalse(recording.shouldStop(still));
        still.run();
        // Nothing moves, so the first step already settles it; the first value is smoothed.
        assertEquals(1, still.getIteration());
        assertEquals(0.4 * Math.pow(0.1 / 0.98, 2), (Double) values.get(0), 1e-9);

        // A force that always points one unit along x keeps the atoms moving, so only the cap of 5
        // ends this run.
        Force push = (atom, simulation, vector) -> {
            vector.set(1, 0, 0);
            return vector;
        };
        Simulation pushed = simulation(ring(3), 5, push);
        pushed.run();
        assertEquals(5, pushed.getIteration());

        // Each call sleeps 3 ms before pushing, so one iteration already outlasts the time budget
        // of 1 set below.
        Force slow = (atom, simulation, vector) -> {
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return push.apply(atom, simulation, vector);
        };
        // The 0 passed here is lost when budget replaces the damping.
        Simulation timed = simulation(ring(3), 0, slow);
        DampingModel budget = new DampingModel();
        budget.setMaxTime(1);
        timed.setDamping(budget);
        timed.run();
        assertEquals(1, timed.getIteration());
    }

    @Test
    public void dampingRisesTowardOneAndZeroBudgetsMeanUnlimited() {
        DampingModel model = recording();
        model.setMaxIterations(20);
        Simulation simulation = simulation(ring(3), 20, (atom, sim, vector) -> {
            vector.set(1, 0, 0);
            return vector;
        });
        // The recording model, with its own cap of 20, replaces the one made by simulation.
        simulation.setDamping(model);
        simulation.run();
        for (int i = 1; i < values.size(); i++) {
            assertTrue((Double) values.get(i) > (Double) values.get(i - 1));
        }
        assertTrue((Double) values.get(values.size() - 1) < 1.0);

        // Zero budgets read back as the largest int and long, so they act as no limit.
        model.setMaxIterations(0);
        model.setMaxTime(0);
        assertEquals(Integer.MAX_VALUE, model.getMaxIterations());
        assertEquals(Long.MAX_VALUE, model.getMaxTime());
    }
}
