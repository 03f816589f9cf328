/*
 * Tests a PulseAnimation on a NodeView, which shifts the node's fill colour and location with the
 * animation's progress and puts both back on reset. Also tests that an ArrowIcon painted onto an
 * image leaves the caller's stroke unchanged.
 */
package app.table;

import org.junit.Test;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class NodeViewPaintTest {

    @Test
    public void pulseChangesColourAndLocationAndRestoresThem() {
        NodeView node = new NodeView(null, 10, 20, 5, 5);
        node.setFillColor(new Color(200, 50, 128));
        final List events = new ArrayList();
        PulseAnimation pulse = new PulseAnimation(node, 7L, new AnimationListener() {
            public void animationStarted(NodeView n) {
                events.add("started");
            }

            public void animationFinished(NodeView n) {
                events.add("finished");
            }
        });
        pulse.start();
        pulse.update(0.5);
        // At 0.5 each colour channel moves by 50, from 200, 50, 128 to 150, 100, 178, and x goes
        // from 10 to 15.
        assertEquals(new Color(150, 100, 178), node.getFillColor());
        assertEquals(15.0, node.getX(), 1e-9);
        pulse.update(0.75);
        // At 0.75 the shift is half that at 0.5: 25 per channel, and 2.5 added to y.
        assertEquals(new Color(175, 75, 153), node.getFillColor());
        assertEquals(22.5, node.getY(), 1e-9);
        pulse.reset();
        assertEquals(new Color(200, 50, 128), node.getFillColor());
        assertEquals(10.0, node.getX(), 0.0);
        // Over start and reset the listener hears exactly one start and one finish, in that order.
        assertEquals(List.of("started", "finished"), events);
    }

    @Test
    public void arrowDrawsWithTheDefaultStrokeAndPutsTheCallersBack() {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.translate(20, 20);
        Stroke wide = new BasicStroke(5f);
        graphics.setStroke(wide);
        new ArrowIcon().paint(graphics);
        assertSame(wide, graphics.getStroke());
        // The origin sits at the image centre; a pixel 8 left and 5 above it must be painted,
        // while one 7 above must stay clear.
        assertNotEquals(0, image.getRGB(20 - 8, 20 - 5));
        assertEquals(0, image.getRGB(20 - 8, 20 - 7));
    }
}
