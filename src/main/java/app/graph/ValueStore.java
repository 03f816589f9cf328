package app.graph;

/**
 * Reads and writes values by key.
 */
public interface ValueStore extends ValueProvider, ValueAcceptor {
}
