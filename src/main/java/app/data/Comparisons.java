/*
 * Holds one static helper and can't be instantiated.
 */
package app.data;

/**
 * Comparison helpers.
 */
final class Comparisons {

    private Comparisons() {
    }

    static int compare(double first, double second) {
        // Unlike <, this orders NaN above every value and -0.0 below 0.0.
        return Double.compare(first, second);
    }
}
