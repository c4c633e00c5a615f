package app.weather;

import I0.m_2;
import I0.n_2;
import J0.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a fixed User-Agent header to every request. g() builds a new map on each call.
 */
public final class UserAgentRequest extends f {
    @Override public final Map g() {
        HashMap hashMap = new HashMap();
        hashMap.put("User-Agent", "myapplication44/1.0 contact@mail.example");
        return hashMap;
    }

    public UserAgentRequest(String URL, n_2 weatherFetchListener, m_2 cityFetchErrorListener) {

        super(URL, weatherFetchListener, cityFetchErrorListener);

    }
}
