package physics.layout;

import physics.layout.spatial.Cell;
import physics.layout.spatial.SpatialIndex;

/**
 * A force calculation strategy that applies interactions from the node's own cell and from all other cells.
 */
class PairwiseForce extends ForceApplier
{
	private final NodeRepulsionForce repulsion;

	PairwiseForce(NodeRepulsionForce repulsion)
	{
		super(repulsion);
		this.repulsion = repulsion;
	}
	
	protected void applyForce(Atom node, Simulation sim, MutableVector direction)
	{
		ReadOnlyVector position = node.getPosition();
		
		SpatialIndex index = LayoutEngine.getIndex(sim.getState());
		// The cell is chosen by x and y only; z plays no part in the lookup.
		Cell cell = index.cellAt(position.getX(), position.getY());
		
		// Bodies in the node's own cell interact individually, while every other cell acts as one
		// weighted point.
		applyFromNode(node, direction, cell, position);
		applyToAllExcept(node, direction, index, cell, position);
	}
}
