/*
 * Draws two mirrored quadratic curves that start ten units apart at x -11 and meet near x -1, just
 * left of the origin, forming an arrow tip that points toward positive x.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowIcon implements Drawable {

    GeneralPath upperCurve;

    GeneralPath lowerCurve;

    ArrowIcon() {
        // 3 is the initial capacity of the path.
        this.upperCurve = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
        this.lowerCurve = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
        this.upperCurve.moveTo(-11.0f, -5.0f);
        this.upperCurve.quadTo(-4.0f, -5.0f, -1.0f, 0.25f);
        this.lowerCurve.moveTo(-11.0f, 5.0f);
        this.lowerCurve.quadTo(-4.0f, 5.0f, -1.0f, -0.25f);
    }

    public Rectangle getBounds() {
        return null;
    }

    public void paint(final Graphics2D graphics2D) {
        final Stroke stroke = graphics2D.getStroke();
        graphics2D.setStroke(StrokeStyles.DEFAULT);
        graphics2D.draw(this.upperCurve);
        graphics2D.draw(this.lowerCurve);
        // Putting the caller's stroke back keeps this fixed stroke from affecting later drawing on
        // the same Graphics2D.
        graphics2D.setStroke(stroke);
    }
}
