// Stand-in for gRPC's listener-callback body.
package n3;

public interface a_2 {
    void a();
}
