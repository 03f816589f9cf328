package physics.layout;

import graphlib.model.Graph;
import org.junit.Before;

/**
 * An empty graph of bodies with its structure and a simulation on it.
 */
public abstract class LayoutFixture {

    protected Graph graph;
    protected Structure structure;
    protected Simulation simulation;

    @Before
    public void emptyGraph() {
        graph = new Graph();
        structure = new Structure(graph);
        simulation = new Simulation(structure);
    }

    /** Adds a body with its atom at the point, radius 0. */
    protected Atom atom(double x, double y) {
        Atom atom = structure.getNode(graph.createBody());
        atom.setPosition(x, y, 0);
        // Radius 0 makes distances run between centres, which the worked force values in the tests
        // rely on.
        atom.setRadius(0);
        return atom;
    }
}
