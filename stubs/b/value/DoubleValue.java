// Stand-in for an outside library's double value type: a marker with no members.
package b.value;

public interface DoubleValue {
}
