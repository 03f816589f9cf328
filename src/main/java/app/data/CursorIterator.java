/*
 * Adapts a graph Cursor to java.util.Iterator. The constructor rewinds the cursor with toFirst,
 * hasNext checks ok, and next returns the current element before advancing. The iterator moves the
 * caller's own cursor, so it cannot be iterated independently alongside other use.
 */
package app.data;

import app.graph.Cursor;
import app.table.KeyedIntArrays;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class CursorIterator implements Iterator {

    private final Cursor cursor;
    private static final long KEY = KeyedIntArrays.combine(8149077056230414495L, -719505791139472658L, null).nextHash(119383123562961L);

    public CursorIterator(Cursor cursor) {
        this.cursor = cursor;
        this.cursor.toFirst();
    }

    public boolean hasNext() {
        return this.cursor.ok();
    }

    public Object next() {
        if (!this.cursor.ok()) {
            throw new NoSuchElementException();
        }
        Object current = this.cursor.current();
        this.cursor.next();
        return current;
    }

    public void remove() {
        long key = KEY ^ 0x48e686f0db8fL;
        throw new UnsupportedOperationException("Removal not supported in Cursors!");
    }
}
