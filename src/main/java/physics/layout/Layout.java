package physics.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the atoms of a simulation one step at a time by the forces the caller adds.
 */
abstract class Layout {

    /**
     * The forces summed on each atom.
     */
    protected final List forces = new ArrayList();

    /**
     * Moves an atom along the summed force on its movable axes, by at most its step, and returns
     * the displacement.
     */
    protected final Force mover = new Force() {
        public ReadOnlyVector apply(Atom atom, Simulation simulation, MutableVector vector) {
            ReadOnlyVector force = atom.getForce();
            // A locked axis gets 0, and z is passed through unchanged.
            vector.set(atom.isMovableX() ? force.getX() : 0.0, atom.isMovableY() ? force.getY() : 0.0, force.getZ());
            double length = vector.distance(new Vector3());
            // A force longer than 1 is cut to length 1, so no move is longer than the step. With
            // step 2, force (3, 4, 0) moves the atom by (1.2, 1.6, 0).
            if (length > 1.0) {
                vector.scale(1.0 / length);
            }
            vector.scale(atom.getStep());
            atom.moveBy(vector);
            return vector;
        }
    };

    public abstract void step(Simulation simulation);

    public abstract void reset();
}
