// Stand-in for Volley's JsonObjectRequest (not served here): a GET whose body is delivered as a JSONObject.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    public JsonObjectRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected JSONObject parseResponse(String body) throws JSONException {
        // No header charset lookup here, unlike Volley's.
        return new JSONObject(body);
    }
}
