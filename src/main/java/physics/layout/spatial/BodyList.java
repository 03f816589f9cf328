package physics.layout.spatial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The bodies of a cell.
 */
public class BodyList extends ArrayList {

    /**
     * A read-only view of the bodies.
     */
    public Collection toCollection() {
        // A view, not a copy: later adds and removes in the cell show through it.
        return Collections.unmodifiableList(this);
    }
}
