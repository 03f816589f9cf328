/*
 * A path segment whose count methods all report four coordinates, whatever array or transform they
 * receive, and whose closePath just closes the given GeneralPath.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class PathSegmentCounter extends PathSegment {

    public int countCoords(final double[] array) {
        return 4;
    }

    public int countCoords(final float[] array) {
        return 4;
    }

    int countTransformedCoords(final double[] array, final AffineTransform affineTransform) {
        return 4;
    }

    int countTransformedCoords(final float[] array, final AffineTransform affineTransform) {
        return 4;
    }

    public void closePath(final GeneralPath generalPath) {
        generalPath.closePath();
    }

    public int getCoordCount() {
        return 4;
    }
}
