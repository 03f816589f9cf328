package physics.layout;

import java.util.List;

/**
 * A composite force calculator that sums up forces on a node returned by its sub-calculators.
 */
abstract class CompositeForce implements Force
{
	/**
	 * Adds each child's force onto the given vector, so the result accumulates on top of what the
	 * caller passed in.
	 */
	public ReadOnlyVector apply(Atom node, Simulation sim, MutableVector vector)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		List forces = getChildren(node, sim);
		
		// A null or empty child list leaves the caller's vector untouched.
		if (forces == null || forces.isEmpty())
			return vector;
		
		// Sum up the force returned by each sub-calculator
		MutableVector temp = new Vector3();
		
		for (int i = 0; i < forces.size(); i++)
		{
			Force force = (Force) forces.get(i);
			// All children write into one scratch vector, so it is cleared first or one child's
			// result would carry into the next.
			temp.clear();
			
			if (loopGuard)
				break;
			
			vector.add(force.apply(node, sim, temp));
		}
		
		return vector;
	}
	
	/**
	 * Return the sub-calculators to delegate to.
	 * @param sim The current simulation
	 * @param node The node
	 * @return A list of force calculators to use for this node
	 */
	protected abstract List getChildren(Atom node, Simulation sim);
}
