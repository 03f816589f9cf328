package app.data;

/**
 * A double stamped with the version it was written at.
 */
final class VersionedValue {

    /**
     * Both fields start at zero; a value never written reads as 0 at version 0.
     */
    double value;
    int version;
}
