// Stand-in for Gson's JsonObject: a holds the members; k(name) a member, l(name) a member object.
package a3;

import com.google.gson.JsonElement;

import java.util.Map;

public final class p_2 extends m_2 {
    public final c3.l_2 a = new c3.l_2();

    p_2(JsonElement element) {
        super(element);
        for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
            a.put(member.getKey(), of(member.getValue()));
        }
    }

    public m_2 k(String name) {
        return a.get(name);
    }

    public p_2 l(String name) {
        return (p_2) a.get(name);
    }
}
