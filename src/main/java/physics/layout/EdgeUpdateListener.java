package physics.layout;

/**
 * Listens to layout events on the structure and moves the affected body
 * from its old to its new coordinates in the engine's layout.
 */
class EdgeUpdateListener implements LayoutListener
{
	private final EngineAttacher owner;
	
	EdgeUpdateListener(EngineAttacher owner)
	{
		this.owner = owner;
	}
	
	public void handle(LayoutEvent e)
	{
		// Removal uses the old coordinates and runs before insertion, so the body is not left
		// stored under its former position.
		LayoutEngine.getLayout(EngineAttacher.getOwner(owner)).removeAt(e.getAtom().getBody(), e.getOldX(), e.getOldY(), e.getOldZ());
		LayoutEngine.getLayout(EngineAttacher.getOwner(owner)).insertAt(e.getAtom().getBody(), e.getNewX(), e.getNewY(), e.getNewZ());
	}
}
