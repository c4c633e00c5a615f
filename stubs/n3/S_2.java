// Stand-in for a gRPC wrapper that drains its synchronization context.
package n3;

public final class S_2 {
    public final s1_2 a;

    public S_2(s1_2 context) {
        a = context;
    }
}
