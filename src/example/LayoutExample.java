/*
 * Builds a closed ring of six bodies, gives each a start position, attaches a depth-limited
 * repulsion, a spring to the origin and an iteration limit to a simulation, then prints each
 * body's x and y before and after the run and the iteration count.
 */
import graphlib.model.Body;
import graphlib.model.Graph;
import physics.layout.Atom;
import physics.layout.BreadthFirstForce;
import physics.layout.DampingModel;
import physics.layout.LinearSpringForce;
import physics.layout.Simulation;
import physics.layout.Structure;
import physics.layout.Vector3;

/**
 * Lays out a ring of six bodies: each body pushes away the bodies up to three connections away,
 * less the farther they are, while a spring pulls every body toward the origin.
 */
public class LayoutExample {

    public static void main(String[] args) {
        Graph graph = new Graph();
        Body[] ring = new Body[6];
        for (int i = 0; i < ring.length; i++) {
            ring[i] = graph.createBody();
        }
        for (int i = 0; i < ring.length; i++) {
            // The modulo wraps the last body back to the first: i = 5 connects ring[5] to ring[0],
            // which closes the ring.
            graph.connect(ring[i], ring[(i + 1) % ring.length]);
        }

        Structure structure = new Structure(graph);
        for (int i = 0; i < ring.length; i++) {
            // x grows by 10 while y alternates between 0 and 5, so body 3 starts at (30, 5) and
            // the ring begins as a zigzag line.
            structure.getNode(ring[i]).setPosition(10 * i, 5 * (i % 2), 0);
        }

        Simulation simulation = new Simulation(structure);
        BreadthFirstForce repulsion = new BreadthFirstForce();
        repulsion.setMaxDepth(3);
        simulation.addForce(repulsion);
        simulation.addForce(new LinearSpringForce(new Vector3(), 200));
        DampingModel damping = new DampingModel();
        damping.setMaxIterations(300);
        simulation.setDamping(damping);

        print("before", structure, ring);
        simulation.run();
        print("after", structure, ring);
        System.out.println("iterations: " + simulation.getIteration());
    }

    private static void print(String title, Structure structure, Body[] bodies) {
        System.out.println(title + ":");
        for (int i = 0; i < bodies.length; i++) {
            Atom atom = structure.getNode(bodies[i]);
            // Only x and y are printed, to two decimals; z is left out.
            System.out.printf("  body %d at (%.2f, %.2f)%n", i, atom.getLocationX(), atom.getLocationY());
        }
    }
}
