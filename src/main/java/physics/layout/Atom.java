package physics.layout;

import graphlib.model.Body;

/**
 * The layout's state of one body: position, radius, mass, weight, the force summed on it and its
 * last step and movement. Moving it tells the structure's layout listeners.
 */
public class Atom {

    private final Structure structure;
    private final Body body;
    private final Vector3 position = new Vector3();
    private final Vector3 force = new Vector3();
    /**
     * Defaults: radius 10, mass 1, weight 0 (free), and both axes movable.
     */
    private double radius = 10.0;
    private double mass = 1.0;
    private double weight;
    private double step;
    private double movement;
    private boolean movableX = true;
    private boolean movableY = true;

    /**
     * Package-private, so atoms are only created inside this package, each for one structure.
     */
    Atom(Structure structure, Body body) {
        this.structure = structure;
        this.body = body;
    }

    /**
     * The live position; use setPosition to move the atom.
     */
    public ReadOnlyVector getPosition() {
        // This is the mutable vector itself; changing it through a cast would skip the layout
        // event.
        return position;
    }

    public void setPosition(double x, double y, double z) {
        // The event is built before the move so that it captures the old position.
        LayoutEvent event = new LayoutEvent(this, position.getX(), position.getY(), position.getZ(), x, y, z);
        position.set(x, y, z);
        // Listeners run after the position has changed, so getPosition already shows the new
        // value.
        structure.fire(event);
    }

    public Body getBody() {
        return body;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * A fixed atom is pinned: its weight is 1.
     */
    public boolean isFixed() {
        // Exact comparison: a weight of 0.999 is not fixed.
        return weight == 1.0;
    }

    public double getMass() {
        return mass;
    }

    public void setMass(double mass) {
        this.mass = mass;
    }

    public double getLocationX() {
        return position.getX();
    }

    public double getLocationY() {
        return position.getY();
    }

    public boolean isMovableX() {
        return movableX;
    }

    public boolean isMovableY() {
        return movableY;
    }

    /**
     * The layout moves the atom only along its movable axes.
     */
    public void setMovable(boolean movableX, boolean movableY) {
        this.movableX = movableX;
        this.movableY = movableY;
    }

    /**
     * From 0, free, to 1, pinned: an atom of weight 1 gets no forces and does not move.
     */
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void resetForce() {
        force.clear();
    }

    public void addForce(ReadOnlyVector vector) {
        // Forces add up until resetForce, so reset before summing each step.
        force.add(vector);
    }

    public ReadOnlyVector getForce() {
        return force;
    }

    public void setStep(double step) {
        this.step = step;
    }

    public double getStep() {
        return step;
    }

    /**
     * How far the atom moved in its last step, as a share of the longest step: 0 to 1.
     */
    public double getMovement() {
        return movement;
    }

    void moveBy(ReadOnlyVector displacement) {
        // Measured before moving. A displacement as long as Utility.MAX_STEP gives 1, and half
        // that length gives 0.5.
        movement = displacement.distance(new Vector3()) / Utility.MAX_STEP;
        setPosition(position.getX() + displacement.getX(), position.getY() + displacement.getY(), position.getZ() + displacement.getZ());
    }
}
