/*
 * Records one move of an atom as its coordinates before and after. Atom.setPosition builds the
 * event from the old position, writes the new one, then passes the event to each layout listener
 * of the structure through Structure.fire.
 */
package physics.layout;

/**
 * An atom moved from one position to another.
 */
public class LayoutEvent {

    private final Atom atom;
    private final double oldX;
    private final double oldY;
    private final double oldZ;
    private final double newX;
    private final double newY;
    private final double newZ;

    /**
     * The old values are copied in as numbers, since Atom's position is a live vector that changes
     * right after.
     */
    LayoutEvent(Atom atom, double oldX, double oldY, double oldZ, double newX, double newY, double newZ) {
        this.atom = atom;
        this.oldX = oldX;
        this.oldY = oldY;
        this.oldZ = oldZ;
        this.newX = newX;
        this.newY = newY;
        this.newZ = newZ;
    }

    public Atom getAtom() {
        return atom;
    }

    public double getOldX() {
        return oldX;
    }

    public double getOldY() {
        return oldY;
    }

    public double getOldZ() {
        return oldZ;
    }

    public double getNewX() {
        return newX;
    }

    public double getNewY() {
        return newY;
    }

    public double getNewZ() {
        return newZ;
    }
}
