// Stand-in for Volley's JsonObjectRequest (not served here); g() gives the request headers.
package J0;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.ResponseListener;
import request.ApiRequest;

public class f extends ApiRequest {
    public f(String url, ResponseListener listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public Map g() {
        return new HashMap();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return g();
    }
}
