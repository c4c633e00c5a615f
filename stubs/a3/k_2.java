// Stand-in for Gson's JsonParser (Gson's tree under the app's short names): hands the text on to Gson.
package a3;

import com.google.gson.JsonParser;

public final class k_2 {
    public m_2 a(String json) {
        return m_2.of(JsonParser.parseString(json));
    }
}
