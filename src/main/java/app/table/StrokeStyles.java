/*
 * Holds one shared stroke and can't be instantiated.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Shared strokes.
 */
final class StrokeStyles {

    /**
     * A solid stroke one unit wide.
     */
    static final Stroke DEFAULT = new BasicStroke(1.0f);

    private StrokeStyles() {
    }
}
