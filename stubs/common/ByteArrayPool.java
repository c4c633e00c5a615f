// Stand-in for a Kotlin/okio shared-constant holder (not served here): kind 6 is the hex digit table.
package common;

import java.nio.charset.StandardCharsets;

public final class ByteArrayPool {

    public final Object value;

    public ByteArrayPool(int kind) {
        this.value = kind == 6 ? "0123456789abcdef".getBytes(StandardCharsets.US_ASCII) : null;
    }
}
