/*
 * Orders edges by a double value of their target nodes, read from the given provider and compared
 * with Comparisons.compare. Both arguments must be Edge objects, or a ClassCastException follows.
 */
package app.data;

import app.graph.Edge;
import app.graph.Node;
import app.graph.ValueProvider;

import java.util.Comparator;

class NodeValueComparator implements Comparator {

    ValueProvider values;

    public NodeValueComparator(ValueProvider values) {
        this.values = values;
    }

    public int compare(Object obj, Object other) {
        Node first = ((Edge) obj).target();
        Node second = ((Edge) other).target();
        return Comparisons.compare(values.getDouble(first), values.getDouble(second));
    }
}
