/*
 * Shows which Vector2 factories take a snapshot and which read through. of and fromPoint copy the
 * coordinate or point at call time, while wrap and adapt return live views.
 */
package app.data;

import app.geom.Coordinate;
import org.junit.Test;

import java.awt.geom.Point2D;

import static org.junit.Assert.*;

public class Vector2Test {

    @Test
    public void factoriesCopyWhileAdaptersReadLive() {
        Coordinate coordinate = new Coordinate();
        coordinate.x = 1;
        coordinate.y = 2;
        Point2D point = new Point2D.Double(3, 4);
        Vector2 copied = Vector2.of(coordinate);
        Vector2 fromPoint = Vector2.fromPoint(point);
        ReadablePoint wrapped = Vector2.wrap(coordinate);
        ReadablePoint adapted = Vector2.adapt(point);
        // Both sources change after all four objects exist; the copies keep 1 and 3, while the
        // views see 5, and 6 and 7.
        coordinate.x = 5;
        point.setLocation(6, 7);

        assertEquals(1.0, copied.getX(), 0.0);
        assertEquals(3.0, fromPoint.getX(), 0.0);
        assertEquals(5.0, wrapped.getX(), 0.0);
        assertEquals(2.0, wrapped.getY(), 0.0);
        assertEquals(6.0, adapted.getX(), 0.0);
        assertEquals(7.0, adapted.getY(), 0.0);
        // An array gives x then y, so 9 at index 1 is y.
        assertEquals(9.0, Vector2.of(new double[]{8, 9}).getY(), 0.0);
        assertEquals(0.0, Vector2.zero().getX(), 0.0);
    }
}
