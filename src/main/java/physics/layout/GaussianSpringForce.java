package physics.layout;

/**
 * A fairly simple spring-like force that makes the nodes gravitate towards the anchor point.
 */
public class GaussianSpringForce extends AnchoredForce
{
	/**
	 * Creates a new gaussian spring force with a default anchor and a range of 150.
	 */
	public GaussianSpringForce()
	{
		super();
	}

	public GaussianSpringForce(ReadOnlyVector anchor, double range)
    {
        super(anchor, range);
    }
	
	public GaussianSpringForce(ReadOnlyVector anchor, double range, boolean enabled)
	{
		super(anchor, range, enabled);
	}

	public GaussianSpringForce(boolean enabled)
	{
		super(enabled);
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
			dist =  Math.sqrt(dx * dx + dy * dy) - node.getRadius();
		}
		
		// A node on the anchor, or overlapping it when measured from its edge, clamps to 0.001 and
		// gets no force below, so the division by dist stays finite.
		dist = Math.max(dist, 0.001);
		
		if (dist > range)
			return vector;
		
		if (dist <= 0.001)
			return vector;
		
		// Uses the squared centre distance, not the radius-reduced dist. Example: range 150 and
		// centre distance 150 give scaledDist 0.25 and a strength of about 0.195.
		double scaledDist = (dx * dx + dy * dy) / (range * range * 4.0);
		
		// The force, the direction is given by the unit vector and the strength is given by this equation
		double strength = Math.exp(-(scaledDist)) * (scaledDist);
		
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
