package physics.layout;

/**
 * A force calculator with an anchor vector, for example forces pulling or pushing a node towards a specified location coordinates.
 */
public abstract class AnchoredForce extends ToggleableForce
{
	/** The anchor position */
	protected ReadOnlyVector anchor;
	/** The distance from the anchor beyond which the force is zero */
	protected double range;

	private static final int DEFAULT_RANGE = 150;
	
	protected AnchoredForce()
	{
		// The default anchor is a fresh Vector3 and the default range is 150.
		this(new Vector3(), DEFAULT_RANGE);
	}
	
	/**
	 * Creates an enabled anchored force instance with the given anchor and range.
	 * @param anchor the anchor point
	 * @param range the range of the instance
	 */
	protected AnchoredForce(ReadOnlyVector anchor, double range)
	{
		this(anchor, range, true);
	}
	
	protected AnchoredForce(ReadOnlyVector anchor, double range, boolean enabled)
	{
		super(enabled);
		this.anchor = anchor;
		this.range = range;
	}
	
	/**
	 * Uses a fresh Vector3 as anchor and leaves range 0: with range 0 both spring forces return
	 * the vector unchanged until setRange is called.
	 */
	protected AnchoredForce(boolean enabled)
	{
		super(enabled);
		this.anchor = new Vector3();
	}
	
	/**
	 * Retrieves the anchor point of the force calculations
	 */
	public ReadOnlyVector getAnchor()
	{
		return anchor;
	}
	
	/**
	 * Sets the anchor point for the force calculations
	 */
	public void setAnchor(ReadOnlyVector anchor)
	{
		// Stored by reference, so moving the given vector later also moves the anchor.
		this.anchor = anchor;
	}
	
	/**
	 * Returns the range of the force
	 * @return the range
	 */
	public double getRange()
	{
		return range;
	}
	
	/**
	 * Sets the range of the force
	 * @param range the range
	 */
	public void setRange(double range)
	{
		this.range = range;
	}
}
