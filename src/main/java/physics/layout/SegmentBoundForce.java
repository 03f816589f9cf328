package physics.layout;

/**
 * A force that pushes nodes within a certain distance from a segment
 * in a direction perpendicular to the segment.
 */
public class SegmentBoundForce extends ToggleableForce
{
	/** The segment endpoints */
	protected ReadOnlyVector source;
	/** The segment endpoints */
	protected ReadOnlyVector target;
	/** Length of the segment */
	protected double length;
	/** Cached values of the vector from the source to the target anchor */
	protected double dx, dy;
	/** Cached values of the unit normal vector of the segment */
	protected double unitY, unitX;
	/** The distance from the segment at which the force reaches zero */
	protected double maxLength;
	
	/**
	 * @param source the source vertex of the segment
	 * @param target the target vertex of the segment
	 */
	public void setEndpoints(ReadOnlyVector source, ReadOnlyVector target)
	{
		this.source = source;
		this.target = target;
		
		// Cached here, so later changes to the endpoint vectors are only reflected after
		// setEndpoints is called again.
		dx = target.getX() - source.getX();
		dy = target.getY() - source.getY();
		
		// Source and target must differ: equal points make length 0, and the divisions by it no
		// longer give finite values.
		length = Math.sqrt(dx * dx + dy * dy); // Length of the vector from source to target
		// Example: source (0,0) and target (10,0) give length 10, unitX -1 and unitY 0.
		unitY = dy / length; // Unit normal vector to the segment
		unitX = -dx / length; // Unit normal vector to the segment
	}
	
	/**
	 * Gets the maximum scale of this force.
	 */
	public double getMaxLength()
	{
		return maxLength;
	}
	
	/**
	 * Sets the maximum scale of this force
	 * @param length the scale to set
	 */
	public void setMaxLength(double length)
	{
		maxLength = length;
	}
	
	/**
	 * Creates a segment bound force calculator.
	 * @param source the source vertex
	 * @param target the target vertex
	 * @param maxLength the distance at which the force reaches zero
	 */
	public SegmentBoundForce(ReadOnlyVector source, ReadOnlyVector target, double maxLength)
	{
		this(source, target, maxLength, true);
	}
	
	protected SegmentBoundForce(ReadOnlyVector source, ReadOnlyVector target, double maxLength, boolean enabled)
	{
		super(enabled);
		setEndpoints(source, target);
		// A maxLength at or below 0.001 makes every node fail the distance check, so the force is
		// always zero.
		this.maxLength = maxLength;
	}

	/**
	 * Calculates and returns the force at the current node.
	 */
	public ReadOnlyVector apply(Atom atom, Simulation sim, MutableVector direction)
	{
		ReadOnlyVector position = atom.getPosition();
		
		// With the example segment, a node at (5,-3) gives d = 3 and one at (5,3) gives -3, so
		// only one side of the segment is affected.
		double dx2 = position.getX() - source.getX();
		double dy2 = position.getY() - source.getY();

		// "d" is the signed distance of the node from the segment
		double d = (dx2 * dy - dy2 * dx) / length;
		
		// When disabled, the distance is measured from the node's edge rather than its centre.
		if (!enabled)
			d -= atom.getRadius();
		
		// Check if the (positive) distance of the node from the segment is small enough
		if (d > maxLength || d <= 0.001)
			return direction;
		
		// The node must not lie beyond the target end of the segment
		if ((position.getX() - target.getX()) * unitX
			- (position.getY() - target.getY()) * unitY < 0.0)
			return direction;
	
		// The node must not lie beyond the source end of the segment
		if ((position.getX() - source.getX()) * unitX
			- (position.getY() - source.getY()) * unitY > 0.0)
			return direction;
		
		// The magnitude of the force is a linear function of d and decreases to zero as d approaches maxLength
		// All the forces applied to a node act in a direction perpendicular to the segment (sign depending on the enabled flag)
		double magnitude = 1.0 - d / maxLength;
		
		// Fx = direction.x
		double dx1 = (unitY * magnitude);
		// Fy = direction.y
		double dy1 = (unitX * magnitude);
				
		// Both branches overwrite the vector. Example: the node at (5,-3) with maxLength 10 gets
		// magnitude 0.7, so enabled yields (0, 0.7) and disabled (0, -0.7).
		if (enabled)
		{
			direction.setX(-dx1);
			direction.setY(-dy1);
		}
		else
		{
			direction.setX(dx1);
			direction.setY(dy1);
		}
		
		// The force acts in the x-y plane only.
		direction.setZ(0);
		
		return direction;
	}
}
