package physics.layout;

import graphlib.model.Body;
import graphlib.model.NodeIterator;
import graphlib.model.NodeQueue;

/**
 * A force calculator for the node force engine.
 * This calculator applies forces to the graph, in the appropriate direction,
 * based on the graph distance between nodes.
 */
public class BreadthFirstForce implements Force
{
	/** Decay factor per depth level */
	private double decay = 0.5;
	/** Exponent */
	private int exponent = 2;
	/** Max depth to consider */
	private int maxDepth = 1;

	public int getMaxDepth()
	{
		return maxDepth;
	}

	public void setMaxDepth(int maxDepth)
	{
		this.maxDepth = maxDepth;
	}

	public int getExponent()
	{
		return exponent;
	}

	public void setExponent(int exponent)
	{
		this.exponent = exponent;
	}

	public double getDecay()
	{
		return decay;
	}

	public void setDecay(double decay)
	{
		this.decay = decay;
	}

	/**
	 * Create an instance with the default decay, exponent and maxDepth.
	 */
	public BreadthFirstForce()
	{
	}

	/**
	 * Calculate the force on the specified node based on its graph distance to other nodes.
	 * @param start the node to calculate directorial force properties for
	 * @param sim the current simulation
	 * @param vectorIn the direction vector to return the result in
	 * @return the node direction vector
	 */
	public ReadOnlyVector apply(Atom start, Simulation sim, MutableVector vectorIn)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		
		NodeState state = sim.getState();
		
		// Both arrays are indexed by Body.getIndex, so every reachable body's index must be below
		// state.size().
		boolean[] visitFlags = new boolean[state.size()];
		int[] depth = new int[state.size()];

		ReadOnlyVector startPos = start.getPosition();
		Body startBody = start.getBody();
		
		NodeQueue queue = new NodeQueue();
		// The result replaces whatever the caller passed in.
		vectorIn.clear();

		Body current = null;
		int d;
		visitFlags[startBody.getIndex()] = true;
		depth[startBody.getIndex()] = 0;
		current = startBody;

		MutableVector vectorOut = new Vector3();
		
		while (current != null)
		{
			d = depth[current.getIndex()];

			// The start node, at depth 0, contributes no force itself.
			if (d != 0)
			{
				ReadOnlyVector posCurrent = state.getAtom(current).getPosition();
				
				startPos.subtractInto(posCurrent, vectorOut);
				double length = startPos.distance(posCurrent);

				// Gap between the surfaces, clamped so the divisions below stay finite.
				length -= (start.getRadius() + state.getAtom(current).getRadius());

				length = Math.max(length, 0.001);
				
				double strength = sim.getStrength();
				
				// The divisor is the surface gap rather than the centre distance, so this vector
				// has length centre distance over gap.
				vectorOut.scale(1 / length);
				// Exponents 1 and 2 are computed directly. Example with exponent 2: strength 10
				// and gap 5 give 4.
				switch (exponent)
				{
					case 1:
						strength /= length;
						break;
					case 2:
						strength = strength * strength / (length * length);
						break;
					default:
						strength = MathUtil.pow(strength / length, exponent);
				}
				vectorOut.scale(strength * MathUtil.pow(decay, d - 1));

				vectorIn.add(vectorOut);
			}

			// With the default maxDepth of 1, only the start node is expanded, so only its direct
			// neighbours apply force.
			if (d < maxDepth)
			{
				NodeIterator neighbours = current.neighbours();
				while (neighbours.hasNext())
				{
					Body endNode = neighbours.next();
					if (visitFlags[endNode.getIndex()] == false)
					{
						// Marked when queued rather than when popped, so a body reached by several
						// paths is queued only once.
						visitFlags[endNode.getIndex()] = true;
						depth[endNode.getIndex()] = d + 1;
						queue.push(endNode);
					}
					
					if (loopGuard)
						break;
					
					neighbours.advance();
				}
			}

			if (queue.isEmpty())
				break;
			
			current = queue.pop();
			
			if (loopGuard)
				break;
		}

		return vectorIn;
	}
}
