package physics.layout;

/**
 * Linear spring-like attraction towards a constant anchor point.
 * Nodes gravitate towards the anchor point. The force decreases linearly with distance from the point,
 * reaching zero at the range of the force.
 */
public class LinearSpringForce extends AnchoredForce
{
	/**
     * Creates a new linear spring force with a default anchor point and range.
     * The point can be overriden using setAnchor on the instance.
     */
	public LinearSpringForce()
	{
		super();
	}
	
	public LinearSpringForce(boolean enabled)
	{
		super(enabled);
	}
	
    /**
     * Creates a new linear spring force with the specified anchor and range.
     * 
     * @param anchor the anchor
     * @param range the maximum range of the force
     */
    public LinearSpringForce(ReadOnlyVector anchor, double range)
    {
        super(anchor, range);
    }

	public LinearSpringForce(ReadOnlyVector anchor, double range, boolean enabled)
	{
		super(anchor, range, enabled);
	}

	public ReadOnlyVector apply(Atom node, Simulation sim, MutableVector vector)
	{
		ReadOnlyVector position = node.getPosition();
		
		double dx = anchor.getX() - position.getX();
		double dy = anchor.getY() - position.getY();

		double dist;
		
		if (enabled)
		{
			dist = Math.sqrt(dx * dx + dy * dy);
			
			if (Settings.LOOP_GUARD)
				dist = Math.sqrt(dx * dx + dy * dy) - node.getRadius();
		}
		else
		{
			// When disabled, distance is measured from the node's edge, so the range limit is
			// reached one radius further out.
			dist = Math.sqrt(dx * dx + dy * dy) - node.getRadius();
		}

		// A node on the anchor, or overlapping it when measured from its edge, clamps to 0.001 and
		// gets no force below, so the division by dist stays finite.
		dist = Math.max(dist, 0.001);

		if (dist > range)
			return vector;
		
		if (dist <= 0.001)
			return vector;
		
		// The strength of the force is a linear function that decreases to zero as the node approaches the range limit
		double strength = 1.0 - dist / range;
		
		// Example: with range 150 and the anchor 30 units away along x (enabled), strength is 0.8
		// and the vector is (0.8, 0).
		dx = (dx / dist) * strength;
		dy = (dy / dist) * strength;

		// Enabled pulls toward the anchor and disabled pushes away; x and y are overwritten and z
		// is zeroed.
		if (enabled)
		{
			vector.setX(dx);
			vector.setY(dy);
		}
		else
		{
			vector.setX(-dx);
			vector.setY(-dy);
		}
		
		vector.setZ(0);
		
		return vector;
	}
}
