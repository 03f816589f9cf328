// Stand-in for the outside graph library: a graph of bodies joined by undirected connections,
// which tells its listeners of each addition.
package graphlib.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Graph {

    private final List bodies = new ArrayList();
    private final Map listeners = new LinkedHashMap();

    public Body createBody() {
        Body body = new Body(bodies.size());
        bodies.add(body);
        for (Object listener : listeners.values().toArray()) {
            ((GraphListener) listener).bodyAdded(body);
        }
        return body;
    }

    /**
     * Connects two bodies of this graph; each gets its side of the connection.
     */
    public void connect(Body first, Body second) {
        first.firstEdge = new GraphEdge(first, second, first.firstEdge);
        second.firstEdge = new GraphEdge(second, first, second.firstEdge);
        for (Object listener : listeners.values().toArray()) {
            ((GraphListener) listener).edgeAdded(first.firstEdge);
        }
    }

    public int getBodyCount() {
        return bodies.size();
    }

    public Body[] getBodies() {
        return (Body[]) bodies.toArray(new Body[0]);
    }

    public void addListener(GraphListener listener) {
        addListener(listener, listener);
    }

    /**
     * A listener added under a key replaces the one added under it before.
     */
    public void addListener(Object key, GraphListener listener) {
        listeners.put(key, listener);
    }
}
