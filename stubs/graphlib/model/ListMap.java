// Stand-in for the outside graph library: a map from bodies to lists.
package graphlib.model;

import java.util.HashMap;

public class ListMap extends HashMap {
}
