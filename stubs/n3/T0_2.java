// Stand-in for gRPC's ManagedChannelImpl.
package n3;

public class T0_2 {
    public static final l3.p0_2 h0 = l3.p0_2.n.g("Subchannel shutdown invoked");
    public final s1_2 m = new s1_2();
    public final q1_2 v; // idle timer
    public boolean w; // idle timer armed
    public boolean x; // shut down

    public T0_2(q1_2 idleTimer) {
        v = idleTimer;
    }

    public void B() {
        x = true;
        w = false;
        v.n();
    }
}
