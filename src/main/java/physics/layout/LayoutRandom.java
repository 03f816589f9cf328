package physics.layout;

import java.util.Random;

/**
 * The randomness of a simulation; it starts from a fixed seed, so a run can be repeated.
 */
public class LayoutRandom extends Random {

    private static final long SEED = 42L;

    LayoutRandom() {
        super(SEED);
    }

    /**
     * A whole number from min to max, both included.
     */
    public int nextInRange(int min, int max) {
        // max must be at least min, or nextInt gets a bound of 0 or less and throws. For 3 to 5 it
        // calls nextInt(3), giving 3, 4 or 5.
        return min + nextInt(max - min + 1);
    }
}
