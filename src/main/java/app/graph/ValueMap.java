package app.graph;

/**
 * A value store keyed by the items of a graph.
 */
public interface ValueMap extends ValueStore {
}
