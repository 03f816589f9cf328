package app.graph;

/**
 * Walks a sequence one element at a time: ok tells whether current is valid.
 */
public interface Cursor {

    /**
     * A new ListCursor already starts at the first element; toFirst rewinds it.
     */
    void toFirst();

    boolean ok();

    Object current();

    void next();
}
