package app.data;

import app.graph.Graph;
import app.graph.Node;
import app.graph.ReadWriteMap;

import java.util.ArrayList;
import java.util.List;

/**
 * At begin, creates on the target one value map for each value map the source graph created, in
 * the same order; then copies each copied node's values into them.
 */
public class WrapperCopyFactory extends DataCopyFactory {

    private List sourceMaps;
    private List targetMaps;

    public WrapperCopyFactory(CopyFactory factory) {
        // The key is null: this factory creates its maps in begin rather than through getMap.
        super(factory, null);
    }

    protected ReadWriteMap createMap(Graph graph) {
        return graph.createValueMap();
    }

    /**
     * A copy into the source itself uses the source's own maps, and a wrapper around another
     * wrapper shares that one's target maps, so each source map has one target map.
     */
    public void begin(Graph source, Graph target) {
        super.begin(source, target);
        // A snapshot: value maps the source creates during the copy are not copied, and with
        // source == target both lists are this same snapshot.
        sourceMaps = new ArrayList(source.getValueMaps());
        if (inner instanceof WrapperCopyFactory) {
            // super.begin has just run the inner wrapper's begin, so this shared list is already
            // filled.
            targetMaps = ((WrapperCopyFactory) inner).targetMaps;
        } else if (source == target) {
            targetMaps = sourceMaps;
        } else {
            targetMaps = new ArrayList();
            for (int i = 0; i < sourceMaps.size(); i++) {
                targetMaps.add(createMap(target));
            }
        }
    }

    protected void nodeCopied(Node original, Node copy) {
        copyValues(original, copy);
    }

    /**
     * Copies the original's value in each source map to the copy in the matching target map.
     */
    protected void copyValues(Object original, Object copy) {
        // Both lists have equal length, one target map per source map in the same order, so index
        // i pairs them.
        for (int i = 0; i < sourceMaps.size(); i++) {
            ((ReadWriteMap) targetMaps.get(i)).set(copy, ((ReadWriteMap) sourceMaps.get(i)).get(original));
        }
    }
}
