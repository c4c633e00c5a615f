// Stand-in for gRPC's subchannel task: kind 0 shuts the subchannel down with the status.
package n3;

public final class p0_2 implements Runnable {
    private final v0_2 a;
    private final l3.p0_2 b;
    private final int c;

    public p0_2(v0_2 subchannel, l3.p0_2 status, int kind) {
        a = subchannel;
        b = status;
        c = kind;
    }

    @Override
    public void run() {
        if (c == 0) a.n(b);
    }
}
