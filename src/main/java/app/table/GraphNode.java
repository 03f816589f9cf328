package app.table;

import graphlib.model.Body;

/**
 * A node realizer: a NodeView that draws with a NodeConfig of the registry all nodes share. A new
 * node starts with the registry's default config.
 */
public class GraphNode extends NodeView {

    /**
     * The style classes, each resolved by name once.
     */
    static Class grClass, ioClass, g0Class, lFClass, hIClass, dTClass, k3Class, j5Class, h5Class, fJClass, sClass, aNClass, tClass, gNClass, dNClass, hTClass, jQClass;

    /**
     * Created once when the class loads and shared by every node.
     */
    private static final ConfigRegistry REGISTRY = new ConfigRegistry();

    NodeConfig config;

    public GraphNode(Body body, double x, double y, double width, double height) {
        super(body, x, y, width, height);
        // Set after super returns, so config is still null while the NodeView constructor runs.
        config = REGISTRY.getDefault();
    }

    /**
     * The registry all nodes share.
     */
    public static ConfigRegistry getConfigRegistry() {
        return REGISTRY;
    }

    /**
     * Called after the node gets a new config; subclasses read the styles they draw with here.
     */
    protected void updateFromConfig() {
    }

    /**
     * Turns a missing class into a NoClassDefFoundError, so callers don't have to handle a checked
     * exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // An Error, not an Exception: catch blocks for Exception will not stop it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
