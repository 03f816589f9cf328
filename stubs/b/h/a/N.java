// Stand-in for an outside library's realizer style type: a marker with no members.
package b.h.a;

public interface N {
}
