// Stand-in for PerfMark's implementation object.
package v3;

public final class a_2 {
}
