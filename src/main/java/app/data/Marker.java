/*
 * Empty interface with no methods.
 */
package app.data;

public interface Marker {

}
