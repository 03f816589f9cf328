package app.data;

import app.graph.Edge;
import app.graph.Node;

/**
 * Like WrapperCopyFactory, but copies each copied edge's values instead of the nodes'.
 */
public class DecoratingCopyFactory extends WrapperCopyFactory {

    public DecoratingCopyFactory(CopyFactory factory) {
        super(factory);
    }

    /**
     * Left empty so node values are not copied; only edges carry values over.
     */
    protected void nodeCopied(Node original, Node copy) {
    }

    protected void edgeCopied(Edge original, Edge copy) {
        copyValues(original, copy);
    }
}
