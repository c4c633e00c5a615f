// Stand-in for Volley's Response.Listener under its short name (not served here).
package I0;

public interface n_2 extends network.ResponseListener {
    void b(Object response);

    @Override
    default void onResponse(Object response) {
        b(response);
    }
}
