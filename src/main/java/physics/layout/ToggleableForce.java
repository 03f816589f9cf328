package physics.layout;

/**
 * Base class for generically handling forces that have an on/off toggle value and can be enabled/disabled separately.
 */
public abstract class ToggleableForce implements Force
{
	/** If true then the force is being taken into account */
	protected boolean enabled = true;
	
	protected ToggleableForce()
	{
	}
	
	/**
	 * In the subclasses of this package the flag chooses the direction of the force and whether
	 * the radius is subtracted; it does not skip the calculation.
	 */
	protected ToggleableForce(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	/**
	 * Enables the calculation of this force.
	 */
	void enable()
	{
		enabled = true;
	}
	
	/**
	 * Disables the calculation of this force.
	 */
	void disable()
	{
		enabled = false;
	}
	
	/**
	 * Returns true if the force is being taken into account.
	 */
	boolean getEnabled()
	{
		return enabled;
	}
	
	/**
	 * Returns true if the force is not taken into account.
	 */
	boolean getDisabled()
	{
		return !enabled;
	}
}
