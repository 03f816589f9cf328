// Stand-in for an outside library's realizer handler type: a marker with no members.
package b.h;

public interface dT {
}
