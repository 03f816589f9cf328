package physics.layout;

import graphlib.layout.LayoutContext;
import graphlib.model.ListMap;

import java.util.Collections;
import java.util.List;

/**
 * A node-based force calculator that delegates to the collection of child calculators stored for the vertex.
 * The children of a node are stored in a map obtained from the current context.
 * The strategy for locating the map is defined by subclasses by implementing the lookupMap method.
 */
abstract class NodeListForce extends CompositeForce
{
	/**
	 * Return the sub-calculators that were assigned to the vertex in the map of
	 * the graph context, or an empty list (never null) if the vertex has no child calculators.
	 * @param sim the simulation
	 * @param node the node to examine
	 * @return the list of child calculators or an empty list
	 */
	protected List getChildren(Atom node, Simulation sim)
	{
		// The map is looked up on every call, so a map that is registered or replaced later takes
		// effect on the next force evaluation.
		ListMap map = lookupMap(sim.getState().getContext());
		
		if (map == null)
			return Collections.EMPTY_LIST;
		
		// Children are keyed by the atom's body, not by the atom itself.
		List list = (List) map.get(node.getBody());
		
		if (list == null)
			return Collections.EMPTY_LIST;
		
		// The stored list is handed out directly, so callers must not modify it.
		return list;
	}
	
	/**
	 * Return the map containing the children for all the nodes in the graph.
	 * @param context the current graph context
	 * @return the node map
	 */
	protected abstract ListMap lookupMap(LayoutContext context);
}
