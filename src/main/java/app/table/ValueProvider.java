package app.table;

/**
 * Marks a source of values.
 */
interface ValueProvider {
}
