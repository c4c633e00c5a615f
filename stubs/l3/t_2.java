// Stand-in for gRPC's Deadline.
package l3;

public final class t_2 {
    public final long a; // System.nanoTime() at expiry

    public t_2(long nanosFromNow) {
        a = System.nanoTime() + nanosFromNow;
    }

    public boolean b() {
        return System.nanoTime() - a >= 0;
    }
}
