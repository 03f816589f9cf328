package app.table;

import graphlib.model.Body;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A node's picture in a GraphView: the Body it shows, its centre, its size and its fill colour.
 */
public class NodeView {

    /**
     * Static, so one value is shared by every node view.
     */
    public static boolean alternateFlow;

    private final Body body;
    private double x;
    private double y;
    private final double width;
    private final double height;
    private Color fillColor = Color.LIGHT_GRAY;
    /**
     * Package-private; while it is null, changes to the node do not repaint anything.
     */
    GraphView view;

    /**
     * x and y are the centre, not the top-left corner; the size cannot change after this.
     */
    public NodeView(Body body, double x, double y, double width, double height) {
        this.body = body;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Body getBody() {
        return body;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Moves the centre to the given point.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
        invalidateView();
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color color) {
        fillColor = color;
        invalidateView();
    }

    /**
     * Repaints the view showing this node, if any.
     */
    public void invalidateView() {
        if (view != null) {
            view.repaint();
        }
    }

    /**
     * The node's bounds grown by the tolerance on every side.
     */
    Rectangle2D getBounds(double tolerance) {
        // Centre (50, 20), size 30 by 10 and tolerance 2 give a corner at (33, 13) and a size of
        // 34 by 14.
        return new Rectangle2D.Double(x - width / 2 - tolerance, y - height / 2 - tolerance, width + 2 * tolerance, height + 2 * tolerance);
    }

    /**
     * Fills first and outlines second, so the black border stays on top of the fill.
     */
    void paint(Graphics2D graphics) {
        Rectangle2D bounds = getBounds(0);
        graphics.setColor(fillColor);
        graphics.fill(bounds);
        graphics.setColor(Color.BLACK);
        graphics.draw(bounds);
    }
}
