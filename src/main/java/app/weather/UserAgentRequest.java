package app.weather;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a fixed User-Agent header to every request. getHeaders() builds a new map on each call.
 */
public final class UserAgentRequest extends JsonObjectRequest {
    @Override public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("User-Agent", "myapplication44/1.0 contact@mail.example");
        return hashMap;
    }

    public UserAgentRequest(String URL, Response.Listener weatherFetchListener, Response.ErrorListener cityFetchErrorListener) {

        super(URL, weatherFetchListener, cityFetchErrorListener);

    }
}
