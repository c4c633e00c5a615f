// Stand-in for gRPC's subchannel address-change callback.
package n3;

public final class f {
    public final Object c;

    public f(Object subchannel) {
        c = subchannel;
    }
}
