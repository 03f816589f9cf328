// Stand-in for an outside library's animation type: a marker with no members.
package b.animation;

public interface Animation {
}
