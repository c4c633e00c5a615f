// Stand-in for gRPC's Status.
package l3;

public final class p0_2 {
    public static final p0_2 e = new p0_2(0, null); // OK
    public static final p0_2 b = new p0_2(1, null); // CANCELLED
    public static final p0_2 n = new p0_2(14, null); // UNAVAILABLE
    public final int a;
    public final String c;

    public p0_2(int code, String description) {
        a = code;
        c = description;
    }

    public p0_2 g(String description) {
        return new p0_2(a, description);
    }
}
