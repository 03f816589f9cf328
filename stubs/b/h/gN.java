// Stand-in for an outside library's node realizer initializer.
package b.h;

import app.table.GraphNode;

public interface gN {

    /**
     * Prepares the node before it reads its config.
     */
    void initialize(GraphNode node);
}
