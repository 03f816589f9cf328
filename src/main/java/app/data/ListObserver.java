/*
 * Callback interface with an update that takes a list and a parameterless reset.
 */
package app.data;

import java.util.List;

public interface ListObserver {

    void update(List list);

    void reset();
}
