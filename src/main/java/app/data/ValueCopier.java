/*
 * Copies one data key's edge values into a value map created by the target graph, passing each
 * value through the copyValue hook. Unlike AttributeCopier, it writes null values too and adds
 * nothing for nodes beyond the superclass.
 */
package app.data;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.ReadWriteMap;
import app.graph.ValueProvider;

public class ValueCopier extends DataCopyFactory {


    public ValueCopier(CopyFactory factory, Object key) {
        super(factory, key);
    }

    protected ReadWriteMap createMap(Graph graph) {
        return graph.createValueMap();
    }

    protected void edgeCopied(Edge original, Edge copy) {
        super.edgeCopied(original, copy);
        ValueProvider provider = original.graph().getProvider(this.key);
        if (provider != null) {
            getMap(copy.graph()).set(copy, copyValue(this.key, original, copy, provider.get(original)));
        }
    }

    protected Object copyValue(Object key, Edge original, Edge copy, Object value) {
        return value;
    }
}
