// Stand-in for an outside library's edge realizer configurator.
package b.h;

import app.table.ConfigurableItem;

public interface q {

    /**
     * Configures the item before it is refreshed.
     */
    void configure(ConfigurableItem item);
}
