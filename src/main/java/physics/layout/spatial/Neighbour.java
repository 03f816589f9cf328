package physics.layout.spatial;

import java.util.List;

/**
 * A cell of a spatial index seen from afar: its bodies, their count and their centre, how far they
 * spread from it, and the spread beyond which they should be taken one by one.
 */
public interface Neighbour {

    List getBodies();

    int getCount();

    double getDx();

    double getDy();

    double getDz();

    /**
     * The largest distance of a body from the centre.
     */
    double getLength();

    /**
     * For a Cell, half the cell width: 50 with a width of 100.
     */
    double getCutoff();
}
