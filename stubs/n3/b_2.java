// Stand-in for gRPC's ContextRunnable around a listener callback; keeps the failure it reports.
package n3;

public class b_2 implements o3.j_2 {
    public final a_2 a;
    public Throwable b;

    public b_2(a_2 body) {
        a = body;
    }

    @Override
    public void a(Throwable failure) {
        b = failure;
    }
}
