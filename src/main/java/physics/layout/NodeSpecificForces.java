package physics.layout;

import graphlib.layout.LayoutContext;
import graphlib.model.ListMap;

/**
 * A force calculator strategy that treats the force calculator as a property of each individual vertex.
 * The forces are stored in a graph-wide map with the keys being the vertices and
 * the values are the force calculators assigned to that vertex.
 * The map must be created by an external actor and registered in the layout context under the SPECIFIC_FORCES_KEY key.
 * Force calculators in the map are stored in lists, so each vertex may have more than one calculator.
 */
public class NodeSpecificForces extends NodeListForce
{
	/**
	 * The external map must be registered under exactly this key; changing the string disconnects
	 * maps stored under the old one.
	 */
	public final static Object SPECIFIC_FORCES_KEY = "DP_KEY_NODE_SPECIFIC_FORCE_CALCULATORS";
	
	/**
	 * Retrieve the node map from the context.
	 * The strategy assumes the node map is stored in the context under the SPECIFIC_FORCES_KEY key.
	 * @param context the current context
	 * @return the node map (if it exists)
	 */
	protected ListMap lookupMap(LayoutContext context)
	{
		// If the context yields null, getChildren treats every node as having no child
		// calculators.
		return context.get(SPECIFIC_FORCES_KEY);
	}
}
