/*
 * Tests GraphCopier, which copies the nodes and edges of a source graph into a target through a
 * copy factory and returns the node copies. It can also carry value maps and data providers along.
 * Each test starts from a fresh three-node path a-b-c with edges ab and bc, built before the test
 * runs. The tests cover factory call order, subsets of nodes or edges, copying a graph into
 * itself, attribute copy of named providers, the two wrap settings for value maps, and ValueCopier
 * for one named provider.
 */
package app.data;

import app.graph.DefaultCopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;
import app.graph.ReadWriteMap;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class GraphCopierTest {

    private Graph source;
    private Node a;
    private Node b;
    private Node c;
    private Edge ab;
    private Edge bc;

    @Before
    public void buildPath() {
        source = new Graph();
        a = source.createNode();
        b = source.createNode();
        c = source.createNode();
        ab = source.createEdge(a, b);
        bc = source.createEdge(b, c);
    }

    /**
     * Walks the cursor to its end and returns how many items it yielded.
     */
    private static int count(app.graph.Cursor cursor) {
        int n = 0;
        for (; cursor.ok(); cursor.next()) {
            n++;
        }
        return n;
    }

    @Test
    public void copiesNodesThenEdgesAndHandsTheMapsToFinish() {
        final List events = new ArrayList();
        final Map[] maps = new Map[2];
        // The factory subclass records each copy call and keeps the node and edge maps handed to
        // finish, while the copying itself is still done by DefaultCopyFactory.
        GraphCopier copier = new GraphCopier(new DefaultCopyFactory() {
            public Node copyNode(Graph target, Node node) {
                events.add("node");
                return super.copyNode(target, node);
            }

            public Edge copyEdge(Graph target, Node s, Node t, Edge edge) {
                events.add("edge");
                return super.copyEdge(target, s, t, edge);
            }

            public void finish(Graph s, Graph t, Map nodeMap, Map edgeMap) {
                maps[0] = nodeMap;
                maps[1] = edgeMap;
            }
        });
        Graph target = new Graph();
        NodeList copies = copier.copy(source, target);

        assertEquals(3, copies.size());
        // The expected order has all three node copies before either edge copy, and copyEdge is
        // handed the already copied ends s and t.
        assertEquals(List.of("node", "node", "node", "edge", "edge"), events);
        assertEquals(3, count(target.nodes()));
        // The edge map takes a source edge to its copy, and the node map does the same for nodes;
        // the copy of bc must join the copies of b and c and belong to the target.
        Edge copied = (Edge) maps[1].get(bc);
        assertSame(maps[0].get(b), copied.source());
        assertSame(maps[0].get(c), copied.target());
        assertSame(target, copied.graph());
    }

    @Test
    public void skipsEdgesWithAnEndOutsideTheCopiedNodes() {
        NodeList subset = new NodeList();
        subset.add(a);
        subset.add(b);
        // Only a and b are given, so bc, whose end c lies outside the subset, is dropped: 2 nodes
        // and just ab among the edges.
        Graph copy = new GraphCopier().copyGraph(source, subset.cursor());
        assertEquals(2, count(copy.nodes()));
        assertEquals(1, count(copy.edges()));

        // copyOf returns a new graph holding a copy of the whole source, so both edges come over.
        Graph whole = new GraphCopier().copyOf(source);
        assertNotSame(source, whole);
        assertEquals(2, count(whole.edges()));
    }

    @Test
    public void copiesOnlyTheGivenEdges() {
        Graph target = new Graph();
        app.graph.EdgeList only = new app.graph.EdgeList(source.edges());
        // With ab removed from the edge list, all three nodes are still copied but only bc
        // follows.
        only.remove(ab);
        new GraphCopier().copy(source, source.nodes(), only.cursor(), target);
        assertEquals(3, count(target.nodes()));
        assertEquals(1, count(target.edges()));
    }

    @Test
    public void copyingIntoItselfDoesNotCopyTheNewNodesAgain() {
        NodeList copies = new GraphCopier().copy(source, source);
        assertEquals(3, copies.size());
        // Copying source into itself adds three node copies, making 6. Had the new nodes been
        // walked as well, the count would be higher.
        assertEquals(6, count(source.nodes()));
        assertEquals(4, count(source.edges()));
    }

    @Test
    public void attributeCopyCarriesEachProviderUnderItsKeyAndSkipsNulls() {
        ReadWriteMap names = ValueMaps.create();
        names.set(a, "A");
        names.set(ab, "AB");
        source.addDataProvider("name", names);
        GraphCopier copier = new GraphCopier();
        // With attribute copy on, the source provider under "name" is recreated in the target
        // under the same key.
        copier.setAttributeCopy(true);
        Graph target = new Graph();
        NodeList copies = copier.copy(source, target);

        ReadWriteMap copied = (ReadWriteMap) target.getProvider("name");
        assertEquals("A", copied.get(copies.get(0)));
        assertEquals("AB", copied.get(target.edges().edge()));
        // b had no name, so its copy must have no entry at all in the backing map, not an entry
        // holding null.
        assertFalse(((WritableMapValues) copied).map.containsKey(copies.get(1)));
    }

    @Test
    public void wrapFirstCopiesNodeValuesAndWrapSecondEdgeValues() {
        ReadWriteMap values = source.createValueMap();
        values.setInt(a, 7);
        values.setInt(ab, 9);
        GraphCopier copier = new GraphCopier();
        // wrapFirst carries source value maps over for nodes only: the 7 on a reaches its copy,
        // while the copied edge reads null.
        copier.setWrapFirst(true);
        Graph target = new Graph();
        NodeList copies = copier.copy(source, target);
        ReadWriteMap nodeValues = (ReadWriteMap) target.getValueMaps().get(0);
        assertEquals(7, nodeValues.getInt(copies.get(0)));
        assertNull(nodeValues.get(target.edges().edge()));

        copier.setWrapFirst(false);
        // wrapSecond is the mirror case: the 9 on ab reaches the first target edge, and the first
        // target node reads null.
        copier.setWrapSecond(true);
        Graph second = new Graph();
        copier.copy(source, second);
        ReadWriteMap edgeValues = (ReadWriteMap) second.getValueMaps().get(0);
        assertEquals(9, edgeValues.getInt(second.edges().edge()));
        assertNull(edgeValues.get(second.nodes().node()));
    }

    @Test
    public void valueCopierCopiesEdgeValuesIntoTheTargetsOwnMap() {
        ReadWriteMap weights = ValueMaps.create();
        weights.setDouble(bc, 2.5);
        source.addDataProvider("weight", weights);
        Graph target = new Graph();
        new GraphCopier(new ValueCopier(new DefaultCopyFactory(), "weight")).copy(source, target);

        ReadWriteMap copied = (ReadWriteMap) target.getProvider("weight");
        // The provider under "weight" in the target is the target's own first value map, not a map
        // kept apart from it.
        assertSame(copied, target.getValueMaps().get(0));
        app.graph.EdgeCursor edges = target.edges();
        // Only bc had a weight, so the first target edge, the copy of ab, reads null and the
        // second reads 2.5.
        assertNull(copied.get(edges.edge()));
        edges.next();
        assertEquals(2.5, copied.getDouble(edges.edge()), 0.0);
    }

    /**
     * Collects the value for each item of the cursor, in cursor order; items without a value add
     * null.
     */
    private static List valuesOf(app.graph.Cursor cursor, app.graph.ValueProvider values) {
        List read = new ArrayList();
        for (; cursor.ok(); cursor.next()) {
            read.add(values.get(cursor.current()));
        }
        return read;
    }

    @Test
    public void copyingIntoItselfKeepsTheMapAlreadyUnderTheKey() {
        Graph weighted = new GraphCopier().copyOf(source);
        ReadWriteMap weights = weighted.createValueMap();
        app.graph.EdgeCursor edges = weighted.edges();
        weights.setDouble(edges.edge(), 1.0);
        edges.next();
        weights.setDouble(edges.edge(), 2.0);
        weighted.addDataProvider("weight", weights);
        new GraphCopier(new ValueCopier(new DefaultCopyFactory(), "weight")).copy(weighted, weighted);
        // Copied into itself, the weighted graph keeps the provider already under "weight" and
        // extends it: the two new edges get 1.0 and 2.0 after the originals, giving four values in
        // one map.
        assertEquals(List.of(1.0, 2.0, 1.0, 2.0), valuesOf(weighted.edges(), weighted.getProvider("weight")));

        ReadWriteMap names = ValueMaps.create();
        names.set(a, "A");
        names.set(b, "B");
        names.set(c, "C");
        source.addDataProvider("name", names);
        GraphCopier copier = new GraphCopier();
        copier.setAttributeCopy(true);
        copier.copy(source, source);
        // Attribute copy into the same graph likewise writes the names of the new nodes into the
        // existing "name" provider: A, B, C twice.
        assertEquals(List.of("A", "B", "C", "A", "B", "C"), valuesOf(source.nodes(), source.getProvider("name")));
    }

    @Test
    public void bothWrapsShareOneTargetMapPerSourceMapAndCopyingIntoItselfUsesItsOwn() {
        ReadWriteMap first = source.createValueMap();
        first.setInt(a, 5);
        first.setInt(bc, 99);
        source.createValueMap().setInt(b, 3);
        GraphCopier copier = new GraphCopier();
        copier.setWrapFirst(true);
        copier.setWrapSecond(true);
        Graph target = new Graph();
        NodeList copies = copier.copy(source, target);
        // With both wraps on, each source value map still gets exactly one target map, so two
        // source maps give two target maps, and each holds both node and edge values.
        assertEquals(2, target.getValueMaps().size());
        ReadWriteMap copied = (ReadWriteMap) target.getValueMaps().get(0);
        assertEquals(5, copied.getInt(copies.get(0)));
        // The first map holds 5 for the copy of a, and along the target edges null for the copy of
        // ab and 99 for the copy of bc.
        assertEquals(Arrays.asList(null, 99), valuesOf(target.edges(), copied));
        assertEquals(3, ((ReadWriteMap) target.getValueMaps().get(1)).getInt(copies.get(1)));

        copier.setWrapSecond(false);
        copier.copy(source, source);
        assertEquals(2, source.getValueMaps().size());
        // Copying into itself with only wrapFirst adds no maps; the existing first map gets 5 for
        // the copy of a, the fourth node, and nothing for the copies of b and c.
        assertEquals(Arrays.asList(5, null, null, 5, null, null), valuesOf(source.nodes(), first));
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullFactory() {
        // The constructor rejects a null factory at once.
        new GraphCopier(null);
    }
}
