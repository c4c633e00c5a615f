// Stand-in for gRPC's failure sink of a listener callback.
package o3;

public interface j_2 {
    void a(Throwable failure);
}
