package physics.layout;

/**
 * Told each time an atom of a structure moves.
 */
public interface LayoutListener {

    /**
     * Called after the atom has moved, so the atom already holds the new position.
     */
    void handle(LayoutEvent event);
}
