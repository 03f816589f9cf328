package app.table;

/**
 * Plain stand-in: the real class makes the keys that the code's hidden strings are decoded with.
 * This one decodes nothing; every key it makes is 0.
 */
public final class KeyedIntArrays {

    private KeyedIntArrays() {
    }

    /**
     * The arguments are not kept; each call returns a new instance with no state.
     */
    public static KeyedIntArrays combine(long first, long second, Object salt) {
        return new KeyedIntArrays();
    }

    /**
     * The seed is not read, so every seed gives the same result.
     */
    public long nextHash(long seed) {
        return 0L;
    }
}
