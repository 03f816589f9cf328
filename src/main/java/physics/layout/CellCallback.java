package physics.layout;

import graphlib.model.Body;

/**
 * Tells a spatial index where the bodies of the attached structure are.
 */
public class CellCallback {

    private final Structure structure;

    /**
     * The attacher is not kept; only the structure is used.
     */
    CellCallback(EngineAttacher attacher, Structure structure) {
        this.structure = structure;
    }

    /**
     * Returns the atom's live position, which changes as the atom moves.
     */
    public ReadOnlyVector positionOf(Body body) {
        return structure.getNode(body).getPosition();
    }
}
