/*
 * Plain mutable holder pairing an enabled flag with an integer index.
 */
package app.data;

final class NodeState {

    public boolean enabled;
    public int index;
}
