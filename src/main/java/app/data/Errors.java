package app.data;

/**
 * Reports errors that are handled without stopping the caller.
 */
final class Errors {

    private Errors() {
    }

    static void report(Object error) {
        // Prints the error's string form; nothing is thrown, so callers continue.
        System.err.println(error);
    }
}
