// Stand-in for Kotlin's closeFinally: closes, keeping the first failure.
package D0;

import java.io.Closeable;

public final class f {
    public static void i(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause == null) throw new RuntimeException(t);
            cause.addSuppressed(t);
        }
    }
}
