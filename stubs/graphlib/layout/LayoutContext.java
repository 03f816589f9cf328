// Stand-in for the outside graph library: the bodies being laid out, and maps registered under
// keys for the layout to look up.
package graphlib.layout;

import graphlib.model.Graph;
import graphlib.model.ListMap;
import graphlib.model.NodeIterator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LayoutContext {

    private final Graph graph;
    private final Map maps = new HashMap();

    public LayoutContext(Graph graph) {
        this.graph = graph;
    }

    public NodeIterator nodes() {
        return new NodeIterator(Arrays.asList(graph.getBodies()));
    }

    /**
     * The map registered under the key, or null.
     */
    public ListMap get(Object key) {
        return (ListMap) maps.get(key);
    }

    public void put(Object key, ListMap map) {
        maps.put(key, map);
    }
}
