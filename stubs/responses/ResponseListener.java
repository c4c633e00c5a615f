// Stand-in for Volley's Response.Listener under the name the widget uses (not served here).
package responses;

public interface ResponseListener extends network.ResponseListener {
}
