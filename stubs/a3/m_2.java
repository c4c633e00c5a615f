// Stand-in for Gson's JsonElement: j() string, a() double, d() int, i() long, e() as an object.
package a3;

import com.google.gson.JsonElement;

public class m_2 {
    final JsonElement element;

    m_2(JsonElement element) {
        this.element = element;
    }

    static m_2 of(JsonElement element) {
        return element.isJsonObject() ? new p_2(element) : element.isJsonArray() ? new l_2(element) : new m_2(element);
    }

    public String j() {
        return element.getAsString();
    }

    public double a() {
        return element.getAsDouble();
    }

    public int d() {
        return element.getAsInt();
    }

    public long i() {
        return element.getAsLong();
    }

    public p_2 e() {
        if (this instanceof p_2) {
            return (p_2) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + element);
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
