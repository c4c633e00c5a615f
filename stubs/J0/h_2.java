// Stand-in for Volley's StringRequest (not served here): the body is delivered as a String.
package J0;

import network.ErrorListener;
import network.ResponseListener;
import request.ApiRequest;

public class h_2 extends ApiRequest {
    public h_2(String url, ResponseListener listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Object parse(String body) {
        return body;
    }
}
