// Stand-in for Volley's VolleyError (not served here): a failed request, with the HTTP status (0 when none came).
package network;

public class RequestError extends Exception {
    public final int statusCode;

    public RequestError(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
