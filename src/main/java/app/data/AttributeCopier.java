/*
 * Copies one data key's values along with copied nodes and edges. After the wrapped factory makes
 * each copy, the value that the source graph's provider holds for the key is passed through
 * copyValue. Unless that result is null, it is written to the map kept for the copy's graph.
 * GraphCopier stacks one of these per data key when attribute copying is on.
 */
package app.data;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.ReadWriteMap;
import app.graph.ValueProvider;

public class AttributeCopier extends DataCopyFactory {


    public AttributeCopier(CopyFactory factory, Object key) {
        super(factory, key);
    }

    /**
     * Every target graph gets a fresh map from ValueMaps, whatever graph is passed in.
     */
    protected ReadWriteMap createMap(Graph graph) {
        return ValueMaps.create();
    }

    protected void nodeCopied(Node original, Node copy) {
        super.nodeCopied(original, copy);
        ValueProvider provider = original.graph().getProvider(this.key);
        if (provider != null) {
            Object value = copyValue(this.key, original, copy, provider.get(original));
            // A null result is not written, so the copy has no entry for the key; edgeCopied
            // follows the same rule.
            if (value != null) {
                getMap(copy.graph()).set(copy, value);
            }
        }
    }

    protected void edgeCopied(Edge original, Edge copy) {
        super.edgeCopied(original, copy);
        ValueProvider provider = original.graph().getProvider(this.key);
        if (provider != null) {
            Object value = copyValue(this.key, original, copy, provider.get(original));
            if (value != null) {
                getMap(copy.graph()).set(copy, value);
            }
        }
    }

    /**
     * Hook for subclasses to transform a value; the default returns the same reference, so
     * original and copy point at one object.
     */
    protected Object copyValue(Object key, Node original, Node copy, Object value) {
        return value;
    }

    protected Object copyValue(Object key, Edge original, Edge copy, Object value) {
        return value;
    }
}
