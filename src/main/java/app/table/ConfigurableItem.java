package app.table;

/**
 * An edge realizer that works with a HandlerConfig of the registry all items share. A new item
 * starts with the registry's default config.
 */
public class ConfigurableItem {

    /**
     * The handler classes, each resolved by name once.
     */
    static Class aQClass, eGClass, a7Class, aSClass, ddClass, pathCalculatorClass, jEClass, juClass, acClass, jKClass, bendHandlerClass, vClass, cIClass, qClass, hrClass, eEClass;

    /**
     * Created once when the class loads; the AccessToken constructor is the only one open to this
     * class.
     */
    private static final HandlerConfigRegistry REGISTRY = new HandlerConfigRegistry(new AccessToken());

    private HandlerConfig config;

    public ConfigurableItem() {
        // Every new item shares the same default config instance.
        config = REGISTRY.getDefaultConfig();
    }

    /**
     * The registry all items share.
     */
    public static HandlerConfigRegistry getConfigRegistry() {
        return REGISTRY;
    }

    /**
     * A missing class is an IllegalArgumentException.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the ClassNotFoundException is not attached as the cause.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    static HandlerConfig configOf(ConfigurableItem item) {
        return item.config;
    }

    static void setConfig(ConfigurableItem item, HandlerConfig config) {
        // Sets the field only; refresh is not called here.
        item.config = config;
    }

    /**
     * Called after the item gets a new config; subclasses take up its handlers here.
     */
    public void refresh() {
    }
}
