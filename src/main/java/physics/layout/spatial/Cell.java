package physics.layout.spatial;

import graphlib.model.Body;
import physics.layout.Vector3;

/**
 * A square cell of a spatial index and the bodies in it.
 */
public class Cell implements Neighbour {

    private final SpatialIndex index;
    final int column;
    final int row;
    private final BodyList bodies = new BodyList();

    Cell(SpatialIndex index, int column, int row) {
        this.index = index;
        this.column = column;
        this.row = row;
    }

    public BodyList getBodies() {
        return bodies;
    }

    public int getCount() {
        return bodies.size();
    }

    public double getDx() {
        return centre().getX();
    }

    public double getDy() {
        return centre().getY();
    }

    public double getDz() {
        return centre().getZ();
    }

    public double getLength() {
        // The centre and the spread are computed afresh from the index's current positions on each
        // call, and getDx, getDy and getDz each compute the centre again.
        Vector3 centre = centre();
        double length = 0.0;
        for (int i = 0; i < bodies.size(); i++) {
            // An empty cell has length 0.
            length = Math.max(length, centre.distance(index.positionOf((Body) bodies.get(i))));
        }
        return length;
    }

    /**
     * Half the width of a cell.
     */
    public double getCutoff() {
        // CELL_SIZE is a double, so this is 100.0 / 2 = 50.0.
        return SpatialIndex.CELL_SIZE / 2;
    }

    /**
     * The mean position of the bodies; the origin for an empty cell.
     */
    private Vector3 centre() {
        Vector3 centre = new Vector3();
        for (int i = 0; i < bodies.size(); i++) {
            centre.add(index.positionOf((Body) bodies.get(i)));
        }
        // Skipped for an empty cell, where the scale would divide by zero.
        if (!bodies.isEmpty()) {
            centre.scale(1.0 / bodies.size());
        }
        return centre;
    }
}
