/*
 * Connects a layout engine to a structure. attach gives the engine a new spatial index sized from
 * the engine's size, points the engine's layout at the structure's graph, and builds a spatial
 * index builder over that layout. It then registers graph and layout listeners that hold this
 * attacher and reach the engine through getOwner.
 */
package physics.layout;

import physics.layout.spatial.SpatialIndex;
import physics.layout.spatial.SpatialIndexBuilder;

class EngineAttacher implements Attachable
{
	private final LayoutEngine engine;

	EngineAttacher(LayoutEngine engine)
	{
		this.engine = engine;
	}
	
	public void attach(Simulation sim, Structure structure)
	{
		LayoutEngine.setIndex(engine, new SpatialIndex(LayoutEngine.getSize(engine), LayoutEngine.getSize(engine), new CellCallback(this, structure)));

		LayoutEngine.getLayout(engine).setGraph(structure.getGraph());
		LayoutEngine.setBuilder(engine, new SpatialIndexBuilder(LayoutEngine.getLayout(engine)));
		
		structure.getGraph().addListener(LayoutEngine.getListener(engine));
		
		structure.getGraph().addListener(LayoutEngine.CONNECTION_KEY, new ConnectionListener(this));

		structure.addLayoutListener(new EdgeUpdateListener(this));
	}

	/**
	 * Static accessor so that listeners such as EdgeUpdateListener, which hold only the attacher,
	 * can reach its engine.
	 */
	static LayoutEngine getOwner(EngineAttacher attacher) {
		return attacher.engine;
	}
}
