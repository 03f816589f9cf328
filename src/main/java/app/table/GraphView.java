package app.table;

import graphlib.model.Body;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A Swing component that shows NodeViews and hands left presses and releases to its input mode.
 */
public class GraphView extends JComponent {

    private final List nodes = new ArrayList();
    private InputMode inputMode;

    public GraphView() {
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // Presses before an input mode is set, and presses of other buttons, are ignored.
                if (inputMode != null && SwingUtilities.isLeftMouseButton(e)) {
                    inputMode.mousePressedLeft(e.getX(), e.getY());
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (inputMode != null && SwingUtilities.isLeftMouseButton(e)) {
                    inputMode.mouseReleasedLeft(e.getX(), e.getY());
                }
            }
        });
    }

    /**
     * Nodes added later are painted on top of earlier ones.
     */
    public void addNode(NodeView node) {
        nodes.add(node);
        // A node added to a second view stays in the first view's list but points to the second.
        node.view = this;
        repaint();
    }

    public void setInputMode(InputMode mode) {
        inputMode = mode;
        // A null mode throws NullPointerException here; the previous mode still points to this
        // view.
        mode.view = this;
    }

    /**
     * Finds the node whose bounds, grown by the tolerance, contain the point; topmost searches the
     * nodes painted last first. The hit's body is null when no node is there.
     */
    public HitInfo hitTest(double x, double y, int tolerance, boolean topmost) {
        for (int i = 0; i < nodes.size(); i++) {
            // With topmost, i = 0 picks the last node: for three nodes the order is 2, 1, 0.
            NodeView node = (NodeView) nodes.get(topmost ? nodes.size() - 1 - i : i);
            if (node.getBounds(tolerance).contains(x, y)) {
                return new HitInfo(node.getBody());
            }
        }
        // A miss still returns a HitInfo, never null.
        return new HitInfo(null);
    }

    protected void paintComponent(Graphics g) {
        // List order is paint order, which is why hitTest reverses it for topmost.
        for (int i = 0; i < nodes.size(); i++) {
            ((NodeView) nodes.get(i)).paint((Graphics2D) g);
        }
    }

    /**
     * The result of a hit test.
     */
    public static final class HitInfo {

        private final Body body;

        HitInfo(Body body) {
            this.body = body;
        }

        /**
         * The hit node's body, or null when nothing was hit.
         */
        public Body getBody() {
            return body;
        }
    }
}
