package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself.
 */
interface Drawable {

    /**
     * May be null when the drawable has no bounds.
     */
    Rectangle getBounds();

    void paint(Graphics2D graphics);
}
