/*
 * Tests several layout forces by applying each one to a single atom of the fixture's simulation
 * and checking the x and y of the result. It covers springs toward an anchor, a force bound to one
 * side of a segment, repulsion from other edges, repulsion along a breadth-first walk, and
 * per-node force lists. apply hands each call a new Vector3, so results never mix between calls.
 */
package physics.layout;

import graphlib.model.ListMap;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class ForcesTest extends LayoutFixture {

    private ReadOnlyVector apply(Force force, Atom atom) {
        return force.apply(atom, simulation, new Vector3());
    }

    private static void assertVector(double x, double y, ReadOnlyVector vector) {
        assertEquals(x, vector.getX(), 1e-9);
        assertEquals(y, vector.getY(), 1e-9);
    }

    @Test
    public void springsPullTowardTheAnchorWithinRange() {
        Atom near = atom(-30, 0);
        Atom far = atom(0, 200);
        LinearSpringForce linear = new LinearSpringForce(new Vector3(), 150);
        // near sits 30 from the anchor, so with range 150 the pull is 1 - 30/150 = 0.8 toward it;
        // far, at 200 and beyond the range, gets nothing.
        assertVector(0.8, 0, apply(linear, near));
        assertVector(0, 0, apply(linear, far));
        // The false flag flips the direction, pushing away.
        assertVector(-0.8, 0, apply(new LinearSpringForce(new Vector3(), 150, false), near));
        Atom edge = atom(-150, 0);
        double strength = Math.exp(-0.25) * 0.25;
        // At distance 150, equal to the range, the Gaussian spring gives exp(-0.25) * 0.25, toward
        // the anchor or away with the flag.
        assertVector(strength, 0, apply(new GaussianSpringForce(new Vector3(), 150), edge));
        assertVector(-strength, 0, apply(new GaussianSpringForce(new Vector3(), 150, false), edge));
        assertVector(0, 0, apply(new GaussianSpringForce(new Vector3(), 150), far));
        // Measured from its edge, a node overlapping the anchor gets no force; so does any node
        // before a force made without anchor and range is given a range.
        Atom overlapping = atom(3, 0);
        overlapping.setRadius(5);
        assertVector(0, 0, apply(new LinearSpringForce(new Vector3(), 150, false), overlapping));
        assertVector(0, 0, apply(new GaussianSpringForce(new Vector3(), 150, false), overlapping));
        assertVector(0, 0, apply(new LinearSpringForce(false), near));
        assertVector(0, 0, apply(new GaussianSpringForce(true), near));

        // After a weighted atom at 300 is added and the simulation runs, near ends up closer than
        // 30 to the anchor, while far, out of range, keeps its y of 200.
        atom(300, 0).setWeight(1.0);
        simulation.addForce(linear);
        simulation.run();
        assertTrue(Math.abs(near.getLocationX()) < 30);
        assertEquals(200.0, far.getLocationY(), 0.0);
    }

    @Test
    public void segmentBoundPushesOnlyBesideOneSideOfTheSegment() {
        SegmentBoundForce force = new SegmentBoundForce(new Vector3(), new Vector3(10, 0, 0), 10);
        // A point 3 below the middle of the segment, within distance 10, is pushed by 1 - 3/10 =
        // 0.7 in y; points above it, past either end or farther than 10 away get nothing.
        assertVector(0, 0.7, apply(force, atom(5, -3)));
        assertVector(0, 0, apply(force, atom(5, 3)));
        assertVector(0, 0, apply(force, atom(15, -3)));
        assertVector(0, 0, apply(force, atom(-5, -3)));
        assertVector(0, 0, apply(force, atom(5, -12)));
        // With the false flag the push points the other way.
        assertVector(0, -0.7, apply(new SegmentBoundForce(new Vector3(), new Vector3(10, 0, 0), 10, false), atom(5, -3)));
    }

    @Test
    public void neighbourRepulsionPushesAwayFromOtherEdgesInsideTheCutoffBox() {
        Atom atom = atom(0, 10);
        Atom left = atom(-50, 0);
        Atom right = atom(50, 0);
        graph.connect(left.getBody(), right.getBody());
        NeighbourRepulsionForce force = new NeighbourRepulsionForce();
        // left and right form an edge along y = 0, 10 below the atom and centred under it, so the
        // push is straight up with no x part.
        ReadOnlyVector open = apply(force, atom);
        assertTrue(open.getY() > 0);
        assertEquals(0.0, open.getX(), 1e-9);
        force.setCutoffEnabled(true);
        // With the cutoff on, the edge lies within the box and the result is unchanged.
        assertVector(open.getX(), open.getY(), apply(force, atom));

        left.setPosition(1000, 0, 0);
        right.setPosition(1100, 0, 0);
        // Moved out to 1000 and 1100, the edge falls outside the cutoff box and gives nothing;
        // with the cutoff off it still pushes, now toward negative x, away from it.
        assertVector(0, 0, apply(force, atom));
        force.setCutoffEnabled(false);
        assertTrue(apply(force, atom).getX() < 0);
    }

    @Test
    public void breadthFirstRepulsionDecaysByDepthOfABreadthFirstWalk() {
        Atom a = atom(0, 0);
        Atom b = atom(10, 0);
        Atom c = atom(20, 0);
        Atom d = atom(50, 0);
        Atom e = atom(40, 0);
        graph.connect(a.getBody(), b.getBody());
        graph.connect(a.getBody(), c.getBody());
        graph.connect(c.getBody(), d.getBody());
        graph.connect(d.getBody(), e.getBody());
        graph.connect(b.getBody(), e.getBody());
        BreadthFirstForce force = new BreadthFirstForce();
        force.setMaxDepth(1);
        // At depth 1 only b at 10 and c at 20 count, giving 1 + 0.25 = 1.25, which equals 100/10²
        // + 100/20², pointing away from them.
        assertVector(-1.25, 0, apply(force, a));
        // b and c are at depth 1; a first-in, first-out walk reaches e and d at depth 2.
        force.setMaxDepth(3);
        // The depth-2 terms for e at 40 and d at 50 are 100/40² = 0.0625 and 100/50² = 0.04, each
        // halved; no third-depth term appears even though d and e are linked.
        assertVector(-1.25 - 0.0625 * 0.5 - 0.04 * 0.5, 0, apply(force, a));
    }

    @Test
    public void perNodeForcesSumTheForcesListedForTheBody() {
        Atom listed = atom(0, 0);
        Atom unlisted = atom(5, 5);
        // Each test force writes its fixed vector into the one it is given and returns it.
        Force one = (atom, sim, vector) -> {
            vector.set(1, 2, 0);
            return vector;
        };
        Force two = (atom, sim, vector) -> {
            vector.set(3, -1, 0);
            return vector;
        };
        ListMap map = new ListMap();
        map.put(listed.getBody(), List.of(one, two));
        NodeSpecificForces specific = new NodeSpecificForces();
        // Before the context holds a forces map, NodeSpecificForces gives zero.
        assertVector(0, 0, apply(specific, listed));
        simulation.getState().getContext().put(NodeSpecificForces.SPECIFIC_FORCES_KEY, map);
        // Once the map is in the simulation context under SPECIFIC_FORCES_KEY, the listed body
        // gets the sum (1 + 3, 2 - 1) = (4, 1) and an unlisted body still gets zero.
        assertVector(4, 1, apply(specific, listed));
        assertVector(0, 0, apply(specific, unlisted));
        // FixedMapForce takes the map directly rather than from the context and gives the same
        // sums.
        FixedMapForce fixed = new FixedMapForce(map);
        assertVector(4, 1, apply(fixed, listed));
        assertVector(0, 0, apply(fixed, unlisted));
    }
}
