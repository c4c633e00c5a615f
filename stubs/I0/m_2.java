// Stand-in for Volley's Response.ErrorListener under its short name (not served here).
package I0;

public interface m_2 extends network.ErrorListener {
    void e(o_2 error);

    @Override
    default void onVolleyError(network.RequestError error) {
        e((o_2) error);
    }
}
