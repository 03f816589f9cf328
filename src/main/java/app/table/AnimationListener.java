package app.table;

/**
 * Told when an animation of a node starts and when it finishes.
 */
interface AnimationListener {

    /**
     * Each call names the node, so one listener can follow several nodes.
     */
    void animationStarted(NodeView node);

    void animationFinished(NodeView node);
}
