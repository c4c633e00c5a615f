// Stand-in for Volley's VolleyError under its short name (not served here); every delivered error is one.
package I0;

public class o_2 extends network.RequestError {
    public o_2(String message, int statusCode, Throwable cause) {
        super(message, statusCode, cause);
    }
}
