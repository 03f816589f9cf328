/*
 * Sums a repulsion on a node from each edge of every other connected node, skipping edges that
 * lead back to the node itself. Each edge is treated as a segment from the other node to its
 * neighbour. The node's offset from the segment start is split into a part along the edge and a
 * perpendicular rejection. The force combines the inverse distances to both segment ends, scaled
 * by a length built from the edge atom's mass and the strength plus the node radius.
 */
package physics.layout;

import graphlib.geom.SegmentIntersector;
import graphlib.model.Body;
import graphlib.model.GraphEdge;
import graphlib.model.NodeIterator;

/**
 * A repulsive force between a node and the edges of all other nodes.
 */
public class NeighbourRepulsionForce implements Force
{
	private double strength = 50;
	private boolean cutoffEnabled = false;
	
	public boolean getCutoffEnabled()
	{
		return cutoffEnabled;
	}

	public void setCutoffEnabled(boolean cutoffEnabled)
	{
		this.cutoffEnabled = cutoffEnabled;
	}

	public double getStrength()
	{
		return strength;
	}

	public void setStrength(double strength)
	{
		this.strength = strength;
	}

	public ReadOnlyVector apply(Atom node, Simulation sim, MutableVector direction)
	{
		boolean loopGuard = Settings.LOOP_GUARD;
		
		Body body = node.getBody();

		NodeState state = sim.getState();
		ReadOnlyVector position = node.getPosition();
		
		double x = position.getX();
		double y = position.getY();
		double z = position.getZ();
		
		// The cutoff box is a square of side 10 × strength centred on the node. With strength 50
		// it spans x − 250 to x + 250, and likewise in y.
		double boundsX = x - strength * 5;
		double boundsY = y - strength * 5;
		double boundsWidth = strength * 10;
		double boundsHeight = strength * 10;
		
		double dirX = 0;
		double dirY = 0;
		double dirZ = 0;

		for (NodeIterator i = state.getContext().nodes(); i.hasNext(); i.advance())
		{
			Body other = i.next();

			if (loopGuard)
				return direction;
			
			// Nodes without edges add nothing, so they are skipped along with the node itself
			// before any distance work.
			if (body == other || other.firstEdge() == null)
				continue;
			
			ReadOnlyVector otherPos = state.getAtom(other).getPosition();
			double x2 = otherPos.getX();
			double y2 = otherPos.getY();
			double z2 = otherPos.getZ();
			
			double dx = x - x2;
			double dy = y - y2;
			double dz = z - z2;
			
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Clamped so distInv stays finite when two nodes coincide.
			dist = Math.max(dist, 0.001);
			
			double distInv = 1 / dist;
			
			for (GraphEdge connect = other.firstEdge(); connect != null; connect = connect.nextEdge())
			{
				if (body == connect.getOther())
					continue; // Skip edges leading to this node
				
				if (loopGuard)
					break;
				
				double mass = state.getAtom(connect).getMass();
				double strengthPlusRadius = strength + node.getRadius();
				// The scale for this edge is the hypotenuse of the edge atom's mass and strength
				// plus radius; for example, 30 and 40 give 50.
				double length = Math.sqrt(mass * mass + strengthPlusRadius * strengthPlusRadius);
				
				Atom nextNode = state.getAtom(connect.getOther());
				
				ReadOnlyVector nextPos = nextNode.getPosition();
				double x3 = nextPos.getX();
				double y3 = nextPos.getY();
				
				// The cutoff test uses only x and y, so z never decides which edges are kept.
				if (cutoffEnabled && !SegmentIntersector.intersects(boundsX, boundsY, boundsX + boundsWidth, boundsY + boundsHeight, x2, y2, x3, y3))
					continue;
				
				double x1dx = x3 - x2;
				double y1dy = y3 - y2;
				double z1dz = nextPos.getZ() - z2;

				double elen = Math.sqrt(x1dx * x1dx + y1dy * y1dy + z1dz * z1dz);
				
				// Edges shorter than 0.001 are skipped so that elenInv stays finite.
				if (elen < 0.001)
					continue;
				
				double elenInv = 1 / elen;
				
				// Vector projection of (dx, dy, dz) onto e 
				double dot = dx * x1dx + dy * y1dy + dz * z1dz;
				// s is the offset's length along the edge and projLen is its fraction of the edge;
				// for example, elen 10 and dot 40 give s 4 and projLen 0.4.
				double s = dot * elenInv;
				double projLen = s * elenInv;
				double x1Proj = -projLen * x1dx;
				double y1Proj = -projLen * y1dy;
				double z1proj = -projLen * z1dz;
				
				// Rejection of (dx, dy, dz) on e
				double x1rej = dx + x1Proj;
				double y1rej = dy + y1Proj;
				double z1rej = dz + z1proj;
				
				// Squared length of the rejection vector
				double mag = x1rej * x1rej + y1rej * y1rej + z1rej * z1rej; 
				mag = (mag < 0.001) ? 0.001 : mag;
				
				double ePlusProj = elen - s;
				double ePlusProjSqr = ePlusProj * ePlusProj;

				// ePlusProj and the rejection are the along and across parts of the node's offset
				// from the edge's far end, so this is the inverse of that distance.
				double someForceOnSpring = 1 / Math.sqrt(ePlusProjSqr + mag);
				double forceOnSpring = (someForceOnSpring - distInv) * elenInv;
				
				forceOnSpring *= length;
				
				// forces along e
				double ex = x1dx * forceOnSpring;
				double ey = y1dy * forceOnSpring;
				double ez = z1dz * forceOnSpring;
				
				// forces along the rejection
				forceOnSpring = (ePlusProj * someForceOnSpring + s * distInv) * length / mag;
				double nx = x1rej * forceOnSpring;
				double ny = y1rej * forceOnSpring;
				double nz = z1rej * forceOnSpring;
				
				// Set global direction
				dirX += ex + nx;
				dirY += ey + ny;
				dirZ += ez + nz;
			}

		}

		// Overwrites any earlier contents of direction with the summed force.
		direction.set(dirX, dirY, dirZ);
		return direction;
	}
}
