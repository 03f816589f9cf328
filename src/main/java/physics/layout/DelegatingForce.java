package physics.layout;

class DelegatingForce extends ForceApplier
{
	private final NodeRepulsionForce repulsion;
	
	DelegatingForce(NodeRepulsionForce repulsion)
	{
		super(repulsion);
		this.repulsion = repulsion;
	}
	
	protected void applyForce(Atom node, Simulation sim, MutableVector direction)
	{
		// The helper methods go unused; the direction is passed straight to the delegate.
		NodeRepulsionForce.getDelegate(repulsion).apply(node, sim, direction);
	}
}
