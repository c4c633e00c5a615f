// Stand-in for Gson's LinkedTreeMap: a JSON object's members in their order.
package c3;

import java.util.LinkedHashMap;

public final class l_2 extends LinkedHashMap<String, a3.m_2> {
}
