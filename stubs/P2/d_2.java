// Stand-in for Firestore's AbstractStream: its state and close.
package P2;

import l3.p0_2;

public class d_2 {
    public x_2 a = x_2.Initial;
    public p0_2 b; // status the stream last closed with

    public boolean c() {
        return a == x_2.Open || a == x_2.Healthy;
    }

    public void a(x_2 finalState, p0_2 status) {
        a = finalState;
        b = status;
    }
}
