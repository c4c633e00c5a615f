// Stand-in for gRPC's call-cancelling task.
package n3;

public final class o1_2 {
    public final Object c;

    public o1_2(Object call) {
        c = call;
    }
}
