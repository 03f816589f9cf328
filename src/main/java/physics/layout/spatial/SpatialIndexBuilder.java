package physics.layout.spatial;

import graphlib.model.Body;
import physics.layout.ReadOnlyVector;

/**
 * Places bodies in an index at their positions; creating it places every body of the index's
 * graph.
 */
public class SpatialIndexBuilder {

    private final SpatialIndex index;

    public SpatialIndexBuilder(SpatialIndex index) {
        this.index = index;
        // The index's graph must be set before this, or getGraph returns null.
        Body[] bodies = index.getGraph().getBodies();
        for (int i = 0; i < bodies.length; i++) {
            add(bodies[i]);
        }
    }

    public void add(Body body) {
        // The cell is chosen from the position at the time of the call.
        ReadOnlyVector position = index.positionOf(body);
        index.insertAt(body, position.getX(), position.getY(), position.getZ());
    }
}
