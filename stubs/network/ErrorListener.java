// Stand-in for Volley's Response.ErrorListener (not served here): receives a request's failure.
package network;

public interface ErrorListener {
    void onVolleyError(RequestError error);
}
