// Stand-in for gRPC's InternalSubchannel: its transports and shutdown.
package n3;

import java.util.concurrent.Executor;

public class v0_2 {
    public final Executor l;
    public b1_2 r; // transport being connected
    public b1_2 s; // ready transport
    public l3.p0_2 t; // shutdown status

    public v0_2(Executor executor) {
        l = executor;
    }

    // Requests a connection unless one exists or it is shut down.
    public void m() {
        if (t == null && r == null && s == null) r = new b1_2();
    }

    public void n(l3.p0_2 status) {
        t = status;
        b1_2 transport = s != null ? s : r;
        r = null;
        s = null;
        if (transport != null) transport.d(status);
    }
}
