package app.data;

import java.util.Objects;

/**
 * A key made of two objects; equal when both parts are equal, in the same order.
 */
final class PairKey {

    private Object first;
    private Object second;

    PairKey() {
    }

    PairKey(Object first, Object second) {
        set(first, second);
    }

    /**
     * Changing the parts of a key already stored in a hash map leaves it under its old hash.
     */
    void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey other = (PairKey) obj;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    public int hashCode() {
        // Order matters: (a, b) and (b, a) generally hash differently.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }
}
