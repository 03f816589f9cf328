// Stand-in for the outside geometry library: tells whether a segment meets a rectangle.
package graphlib.geom;

import java.awt.geom.Rectangle2D;

public final class SegmentIntersector {

    private SegmentIntersector() {
    }

    /**
     * True when the segment from (x1, y1) to (x2, y2) meets the rectangle, or lies inside it.
     */
    public static boolean intersects(double minX, double minY, double maxX, double maxY, double x1, double y1, double x2, double y2) {
        return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY).intersectsLine(x1, y1, x2, y2);
    }
}
