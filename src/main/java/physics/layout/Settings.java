package physics.layout;

/**
 * Control-flow switches of the layout code; both stay false.
 */
final class Settings {

    /**
     * Static and not final; while false, any branch they guard is not taken.
     */
    static boolean LOOP_GUARD;
    static boolean enableDebug;

    private Settings() {
    }
}
