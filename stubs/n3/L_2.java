// Stand-in for a gRPC callback that asks its subchannel to connect.
package n3;

public final class L_2 {
    public final v0_2 d;

    public L_2(v0_2 subchannel) {
        d = subchannel;
    }
}
