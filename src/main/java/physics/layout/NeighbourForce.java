package physics.layout;

import physics.layout.spatial.Cell;
import physics.layout.spatial.SpatialIndex;

/**
 * A force calculation strategy that applies interactions from the node's own cell, its neighbour cells
 * and its adjacent cells.
 */
class NeighbourForce extends ForceApplier {
	private final NodeRepulsionForce repulsion;

	NeighbourForce(NodeRepulsionForce repulsion) {
		super(repulsion);
		this.repulsion = repulsion;
	}
	
	protected void applyForce(Atom node, Simulation sim, MutableVector direction) {
		ReadOnlyVector position = node.getPosition();
		
		SpatialIndex index = LayoutEngine.getIndex(sim.getState());
		// The cell is chosen by x and y only.
		Cell cell = index.cellAt(position.getX(), position.getY());

		// Order: own cell body by body, then neighbour cells body by body, then adjacent cells
		// either by body or by summary point.
		applyFromNode(node, direction, cell, position);
		applyToNeighbours(node, direction, index, cell, position);
		applyToLinked(node, direction, index, cell, position);
	}
}
