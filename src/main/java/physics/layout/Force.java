package physics.layout;

/**
 * Computes the force on an atom; the result may be written into the given vector.
 */
public interface Force {

    /**
     * The result may be the given vector itself, so read it before that vector is reused.
     */
    ReadOnlyVector apply(Atom atom, Simulation simulation, MutableVector vector);
}
