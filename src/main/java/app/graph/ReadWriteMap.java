package app.graph;

/**
 * A value store for the nodes and edges of a graph.
 */
public interface ReadWriteMap extends ValueStore {
}
