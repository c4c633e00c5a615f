// Stand-in for Volley's Request and JsonObjectRequest (not served here): a GET whose body is parsed as a
// JSONObject; a non-2xx answer, no answer or an unparsable body becomes the error, with the status kept.
package request;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorListener;
import network.ResponseListener;

public class ApiRequest {
    public final String url;
    public final ResponseListener listener;
    public final ErrorListener errorListener;

    public ApiRequest(String url, ResponseListener listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    protected Object parse(String body) throws JSONException {
        return new JSONObject(body);
    }

    /** Sends the request (on the caller's thread): the parsed body, or the error. */
    public Object perform() {
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            if (status / 100 != 2) {
                return new I0.o_2("HTTP " + status + ": " + body, status, null);
            }
            return parse(body);
        } catch (Exception e) {
            return new I0.o_2(String.valueOf(e), status, e);
        }
    }
}
