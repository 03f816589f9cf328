package physics.layout;

/**
 * Math helpers.
 */
final class MathUtil {

    private MathUtil() {
    }

    /**
     * The base raised to a whole exponent; a negative exponent gives the reciprocal.
     */
    static double pow(double base, int exponent) {
        double result = 1.0;
        // Multiplies |exponent| times, so exponent 0 gives 1, and pow(2, -3) gives 1/8.
        for (int i = Math.abs(exponent); i > 0; i--) {
            result *= base;
        }
        return exponent < 0 ? 1.0 / result : result;
    }
}
