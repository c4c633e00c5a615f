// Stand-in for Gson's JsonArray: a holds the elements.
package a3;

import com.google.gson.JsonElement;

import java.util.ArrayList;

public final class l_2 extends m_2 {
    public final ArrayList<m_2> a = new ArrayList<>();

    l_2(JsonElement element) {
        super(element);
        for (JsonElement item : element.getAsJsonArray()) {
            a.add(of(item));
        }
    }
}
