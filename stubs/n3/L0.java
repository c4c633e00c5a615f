// Stand-in for a gRPC callback that holds its channel.
package n3;

public final class L0 {
    public final T0_2 b;

    public L0(T0_2 channel) {
        b = channel;
    }
}
