// Stand-in for gRPC's ManagedClientTransport: shutdown keeps the first status.
package n3;

import l3.p0_2;

public class b1_2 {
    public p0_2 a;

    public void d(p0_2 status) {
        if (a == null) a = status;
    }
}
