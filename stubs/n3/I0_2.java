// Stand-in for a gRPC stream that drains its context unless closed.
package n3;

public final class I0_2 {
    public final s1_2 u;
    public boolean z; // closed

    public I0_2(s1_2 context) {
        u = context;
    }
}
