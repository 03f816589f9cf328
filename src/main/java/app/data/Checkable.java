/*
 * Single-method interface exposing a boolean isSet query.
 */
package app.data;

public interface Checkable {

    boolean isSet();
}
