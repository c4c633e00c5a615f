// Stand-in for Volley's Response.Listener (not served here): receives a request's parsed body.
package network;

public interface ResponseListener {
    void onResponse(Object response);
}
