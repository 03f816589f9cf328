/*
 * Tests the spatial index a Simulation keeps in its state, NodeRepulsionForce in each strategy,
 * and a Network's force, on atoms made by the fixture's atom helper with radius 0. attach runs
 * once with a damping that asks to stop at once, and runFor lets a DampingModel cap the run.
 * Forces are then applied directly to single atoms, and their components are compared with closed
 * forms.
 */
package physics.layout;

import org.junit.Test;
import physics.layout.spatial.Cell;
import physics.layout.spatial.SpatialIndex;

import static org.junit.Assert.*;

public class SpatialEngineTest extends LayoutFixture {

    /** Starts the simulation, which attaches its index, and stops it at once. */
    private void attach() {
        simulation.setDamping(new Damping() {
            public boolean shouldStop(Simulation s) {
                return true;
            }

            public double computeDamping(Simulation s) {
                return 1.0;
            }
        });
        simulation.run();
    }

    private void runFor(int iterations) {
        DampingModel damping = new DampingModel();
        damping.setMaxIterations(iterations);
        simulation.setDamping(damping);
        simulation.run();
    }

    @Test
    public void theIndexFollowsTheRunAndTakesInBodiesAddedDuringIt() {
        Atom first = atom(95, 0);
        Atom second = atom(40, 10);
        graph.connect(first.getBody(), second.getBody());
        final Atom[] added = new Atom[1];
        // The force creates a third body on its first call only, while the run is under way, and
        // pushes each atom 300 along x.
        simulation.addForce((atom, sim, vector) -> {
            if (added[0] == null) {
                added[0] = atom(250, -120);
            }
            vector.set(300, 0, 0);
            return vector;
        });
        runFor(5);

        SpatialIndex index = LayoutEngine.getIndex(simulation.getState());
        int placed = 0;
        // The counts of all cells must sum to 3, so each body, including the one added mid-run, is
        // held once.
        for (Cell[] column : index.getCells()) {
            for (Cell cell : column) {
                placed += cell.getCount();
            }
        }
        assertEquals(3, placed);
        for (Atom atom : new Atom[]{first, second, added[0]}) {
            // The cell at each atom's final location must list its body, so the index follows
            // moves.
            assertTrue(index.cellAt(atom.getLocationX(), atom.getLocationY()).getBodies().contains(atom.getBody()));
        }
        // first started at x 95, so it must have been moved.
        assertTrue(first.getLocationX() > 100);
    }

    @Test
    public void eachStrategyPushesNearbyAtomsApart() {
        Force[] strategies = {new NodeRepulsionForce(NodeRepulsionForce.NEIGHBOURS), new NodeRepulsionForce(NodeRepulsionForce.PAIRWISE), new NodeRepulsionForce(new BreadthFirstForce())};
        for (Force strategy : strategies) {
            // The fixture's @Before runs once per test, so graph, structure and simulation are
            // rebuilt here for each strategy.
            emptyGraph();
            Atom first = atom(0, 0);
            Atom second = atom(5, 0);
            graph.connect(first.getBody(), second.getBody());
            simulation.addForce(strategy);
            runFor(10);
            // Starting 5 apart, the pair must end more than 20 apart in x.
            assertTrue(second.getLocationX() - first.getLocationX() > 20);
        }
    }

    /**
     * far(x, y) times -x and -y gives the parts of a push of size (10/d)^2 away from (x, y); for
     * (3, 4), d is 5 and far is 0.8, so the parts are -2.4 and -3.2.
     */
    private static double far(double x, double y) {
        double distance = Math.hypot(x, y);
        return Math.pow(10 / distance, 2) / distance;
    }

    @Test
    public void farCellsActAsWeightedSummaryPointsAndFixedOrCoincidentBodiesGiveNothing() {
        Atom atom = atom(0, 0);
        // By the test's name, this weighted atom and the coincident one below add nothing to the
        // force on atom.
        atom(0, 5).setWeight(1.0);
        atom(0, 0);
        Atom near = atom(240, 0);
        Atom beyond = atom(260, 0);
        attach();
        // The atoms at 240 and 260 average to x 250, and both strategies must give -2(10/235)^2,
        // about -0.0036216, in x and nothing in y.
        double summary = -2 * Math.pow(10 / (250.0 - 15), 2);
        for (int strategy : new int[]{NodeRepulsionForce.NEIGHBOURS, NodeRepulsionForce.PAIRWISE}) {
            ReadOnlyVector force = new NodeRepulsionForce(strategy).apply(atom, simulation, new Vector3());
            assertEquals(summary, force.getX(), 1e-12);
            assertEquals(0.0, force.getY(), 1e-12);
        }
        // Spread wider than the cutoff, the ring's bodies act one by one.
        near.setPosition(205, 5, 0);
        beyond.setPosition(295, 95, 0);
        ReadOnlyVector force = new NodeRepulsionForce(NodeRepulsionForce.NEIGHBOURS).apply(atom, simulation, new Vector3());
        // Each body now adds its own push: -205 far(205, 5) plus -295 far(295, 95) in x.
        assertEquals(-205 * far(205, 5) - 295 * far(295, 95), force.getX(), 1e-12);
        assertEquals(-5 * far(205, 5) - 95 * far(295, 95), force.getY(), 1e-12);
    }

    @Test
    public void networkKeepsAtomsBetweenTheirNeighbouringRowsAndColumns() {
        Network network = new Network();
        for (int i = 0; i < 3; i++) {
            // Rows and columns sit at 0, 100 and 200.
            network.addRow(100 * i);
            network.addColumn(100 * i);
        }
        Atom inRow = atom(120, 0);
        Atom inColumn = atom(0, 120);
        inColumn.setMovable(false, true);
        network.place(inRow, 1, 0);
        network.place(inColumn, 0, 1);
        Force force = network.getForce();
        // At 120, the expected value uses the distances 120 and 80 to the lines at 0 and 200:
        // about 0.5787 - 1.9531 = -1.3744, away from the nearer line.
        double inside = Math.pow(100 / 120.0, 3) - Math.pow(100 / 80.0, 3);
        assertEquals(inside, force.apply(inRow, simulation, new Vector3()).getX(), 1e-9);
        assertEquals(inside, force.apply(inColumn, simulation, new Vector3()).getY(), 1e-9);
        inRow.setPosition(210, 0, 0);
        inColumn.setPosition(0, -10, 0);
        // Past the line at 200 in x, or below 0 in y, the force becomes huge and points back
        // inside.
        assertTrue(force.apply(inRow, simulation, new Vector3()).getX() < -1e6);
        assertTrue(force.apply(inColumn, simulation, new Vector3()).getY() > 1e6);
        // After setMovable(false, true) above, inColumn's x force must be exactly 0.
        assertEquals(0.0, force.apply(inColumn, simulation, new Vector3()).getX(), 0.0);
    }
}
