// Stand-in for Kotlin's Charsets (not served here).
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
