/*
 * Holds three shared strategy instances and one process-wide current choice that starts as
 * DEFAULT. current() and setCurrent read and replace that choice, and each strategy supplies a
 * ListObserver through observer().
 */
package app.data;

public abstract class StrategyHolder {

    public static final StrategyHolder DEFAULT = new DefaultStrategyHolder(null);
    public static final StrategyHolder ALTERNATE = new AlternateStrategyHolder();
    public static final StrategyHolder THIRD = new ThirdStrategyHolder(null);
    private static StrategyHolder current = DEFAULT;
    static Class type;

    public static StrategyHolder current() {
        return current;
    }

    public static void setCurrent(StrategyHolder holder) {
        current = holder;
    }

    public abstract ListObserver observer();

    /**
     * A missing class is rethrown as NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
