package app.data;

import app.graph.Cursor;

import java.util.Iterator;

/**
 * Adapts cursors to iterators.
 */
final class Cursors {

    /**
     * Holds only static helpers; the private constructor prevents instances.
     */
    private Cursors() {
    }

    /**
     * Moves the cursor to its first element.
     */
    static Iterator iterate(Cursor cursor) {
        return new CursorIterator(cursor);
    }
}
