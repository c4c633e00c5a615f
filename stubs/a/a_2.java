// Stand-in for a gRPC callback that holds its channel.
package a;

public final class a_2 {
    public final Object a;

    public a_2(Object channel) {
        a = channel;
    }
}
