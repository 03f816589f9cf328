package app.data;

import java.util.List;

/**
 * Writes each element of an updated list as a numbered line; the numbering goes on across updates
 * and restarts at reset.
 */
abstract class NumberingObserver implements ListObserver {

    private int count;

    public void update(List list) {
        for (int i = 0; i < list.size(); i++) {
            write(++count + ": " + list.get(i));
        }
    }

    public void reset() {
        count = 0;
    }

    protected abstract void write(String line);
}
