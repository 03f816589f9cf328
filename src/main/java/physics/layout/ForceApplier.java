package physics.layout;

import graphlib.model.Body;
import graphlib.model.NodeQueue;
import physics.layout.spatial.Cell;
import physics.layout.spatial.Neighbour;
import physics.layout.spatial.SpatialIndex;

import java.util.List;

/**
 * A utility class for node-to-node/neighbour/all distance-scaled forces calculation.
 * Clients use the applyTo method to examine the specified node (e.g. retrieve its bodies) and call the
 * apply methods as helpers for calculating the interaction magnitude and direction for body pairs.
 */
abstract class ForceApplier
{
	private final NodeRepulsionForce repulsion;
	
	/**
	 * Per-call state kept in a field: applyTo sets it and nodeOf reads it, so one instance serves
	 * one simulation at a time.
	 */
	protected NodeState state;

	ForceApplier(NodeRepulsionForce repulsion)
	{
		this.repulsion = repulsion;
	}

	/**
	 * Template method for executing the calculation.
	 * @param node the node to move
	 * @param sim the current simulation
	 * @param direction the direction vector
	 */
	void applyTo(Atom node, Simulation sim, MutableVector direction)
	{
		// Must run before applyForce, because nodeOf resolves bodies through this state.
		state = sim.getState();
		applyForce(node, sim, direction);
	}
	
	/**
	 * Called by applyTo.
	 * Implementations override this to perform their calculations using helper methods.
	 * @param node the node to move
	 * @param sim the current simulation
	 * @param direction the direction vector
	 */
	protected abstract void applyForce(Atom node, Simulation sim, MutableVector direction);
	
	/**
	 * Apply forces from the other bodies of the node's cell.
	 */
	void applyFromNode(Atom node, MutableVector direction, Cell cell, ReadOnlyVector position)
	{
		NodeQueue queue = new NodeQueue(cell.getBodies().toCollection());
		// The node's own body is removed so the node does not repel itself.
		queue.remove(node.getBody());
		
		applyToEach(node, direction, queue, position);
	}

	/**
	 * Apply a force between the node and all the nodes of the neighbour cells.
	 */
	void applyToNeighbours(Atom node, MutableVector direction, SpatialIndex index, Cell cell, ReadOnlyVector position)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		List list = index.getNeighbours(cell);
		
		for (int i = 0; i < list.size(); i++)
		{
			Neighbour neighbour = (Neighbour) list.get(i);
			applyToEach(node, direction, neighbour.getBodies(), position);
			
			if (loopGuard)
				break;
		}
	}
	
	void applyToEach(Atom node, MutableVector direction, List neighbours, ReadOnlyVector position)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		
		for (int i = 0; i < neighbours.size(); i++)
		{
			applyBetween(node, direction, position, nodeOf((Body) neighbours.get(i)));
			
			if (loopGuard)
				break;
		}
	}

	void applyBetween(Atom a, MutableVector direction, ReadOnlyVector position, Atom b)
	{
		// Fixed neighbours exert no force on the node.
		if (b.isFixed())
			return;
		
		ReadOnlyVector position2 = b.getPosition();
		
		double dx = position.getX() - position2.getX();
		double dy = position.getY() - position2.getY();
		double dz = position.getZ() - position2.getZ();
		
		applyPointForce(dx, dy, dz, b.getRadius(), 1, a, direction);
	}
	
	void applyPointForce(double dx, double dy, double dz, double bRadius, int mult, Atom a, MutableVector direction)
	{
		double distanceBetween = Math.sqrt(dx * dx + dy * dy + dz * dz);
		
		// Coincident points have no direction; returning here avoids dividing by zero in the scale
		// below.
		if (distanceBetween == 0) 
			return;

		double radiusSum = a.getRadius() + bRadius;
		// Gap between the two surfaces, clamped to 0.001 so touching or overlapping nodes get a
		// large but finite force. Example: distance 10 with radii 4 and 5 gives a gap of 1.
		double edgeDistance = Math.max(distanceBetween - radiusSum, 0.001);
		double forceMag = MathUtil.pow(NodeRepulsionForce.getStrength(repulsion) / edgeDistance, NodeRepulsionForce.getExponent(repulsion));
		
		forceMag *= mult;

		// Dividing by the centre distance turns (dx, dy, dz) into a unit direction pointing away
		// from the other point. Example: (3, 4, 0) at distance 5 with forceMag 10 adds (6, 8, 0).
		double scale = forceMag / distanceBetween;
		
		direction.addComponents(dx * scale, dy * scale, dz * scale);
	}

	/**
	 * Apply a force from the node to all nodes of the cells adjacent to the specified cell.
	 */
	void applyToAdjacent(Atom node, MutableVector direction, SpatialIndex index, Cell cell, ReadOnlyVector position)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		List list = index.getAdjacent(cell);
		
		for (int i = 0; i < list.size(); i++)
		{
			Neighbour neighbour = (Neighbour) list.get(i);
			applyToEach(node, direction, neighbour.getBodies(), position);
			
			if (loopGuard)
				break;
		}
	}
	
	/**
	 * Apply a force from the adjacent cells, either body by body or as a single summary point per cell.
	 */
	void applyToLinked(Atom node, MutableVector direction, SpatialIndex index, Cell cell, ReadOnlyVector position)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		List list = index.getAdjacent(cell);
		
		for (int i = 0; i < list.size(); i++)
		{
			Neighbour neighbour = (Neighbour) list.get(i);
			
			// Neighbours longer than their cutoff are summed body by body; the rest act as one
			// summary point.
			if (neighbour.getLength() > neighbour.getCutoff())
			{
				applyToEach(node, direction, neighbour.getBodies(), position);
				
				if (loopGuard)
					applyFromSummaryPoint(node, direction, neighbour, position);
			}
			else
			{
				applyFromSummaryPoint(node, direction, neighbour, position);
			}

			if (loopGuard)
				break;
		}
	}
	
	private void applyFromSummaryPoint(Atom node, MutableVector direction, Neighbour neighbour, ReadOnlyVector position)
	{
		// An empty cell contributes no force.
		if (neighbour.getCount() == 0)
			return;
		
		double dx = position.getX() - neighbour.getDx();
		double dy = position.getY() - neighbour.getDy();
		double dz = position.getZ() - neighbour.getDz();
		
		// The cell acts as a single point with a fixed radius of 15, its force multiplied by the
		// number of bodies it holds.
		applyPointForce(dx, dy, dz, 15, neighbour.getCount(), node, direction);
	}
	
	void applyToAllExcept(Atom node, MutableVector direction, SpatialIndex index, Cell cell, ReadOnlyVector position)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		Cell[][] cells = index.getCells();
		
		for (int i = 0; i < cells.length; i++)
		{
			for (int j = 0; j < cells[i].length; j++)
			{
				// Every cell in the grid must be a Neighbour, or this cast throws
				// ClassCastException.
				Neighbour neighbour = (Neighbour) cells[i][j];

				if (loopGuard)
					break;
				
				// The node's own cell is skipped by identity, since its bodies are handled one by
				// one elsewhere.
				if (neighbour != cell) 
				{
					applyFromSummaryPoint(node, direction, neighbour, position);
				}
			}
			
			if (loopGuard)
				break;
		}
	}
	
	/**
	 * Retrieve the lightweight node instance stored for the specified body.
	 */
	Atom nodeOf(Body body)
	{
		// Requires state to have been set by applyTo.
		return state.getAtom(body);
	}
}
