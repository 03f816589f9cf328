package physics.layout;

class DelegatingForce extends ForceApplier
{
	private final Layout2 layout;
	
	DelegatingForce(Layout2 layout)
	{
		super(layout);
		this.layout = layout;
	}
	
	protected void applyForce(Atom node, Simulation sim, MutableVector direction)
	{
		// The helper methods go unused; the direction is passed straight to the layout's delegate.
		Layout2.getDelegate(layout).apply(node, sim, direction);
	}
}
