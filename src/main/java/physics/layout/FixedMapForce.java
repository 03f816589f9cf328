package physics.layout;

import graphlib.layout.LayoutContext;
import graphlib.model.ListMap;

/**
 * A force calculator strategy that uses a fixed, passed-in map holding the (per-node) force calculators to use.
 * Forces are stored as a list of force calculators in the map and applied sequentially.
 */
public class FixedMapForce extends NodeListForce
{
	/**
	 * A null map makes every node report no child calculators.
	 */
	private ListMap map;
	
	/**
	 * Create a fixed map strategy for the given map.
	 * @param map the map to use
	 */
	public FixedMapForce(ListMap map)
	{
		this.map = map;
	}
	
	/**
	 * Return the fixed map passed to the constructor.
	 * @param context the current graph context (ignored)
	 * @return the node map
	 */
	protected ListMap lookupMap(LayoutContext context)
	{
		// The context is never consulted; every simulation sees the same map.
		return map;
	}
}
