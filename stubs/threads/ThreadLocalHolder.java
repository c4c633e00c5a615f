// Stand-in for Kotlin's thread-local holders (not served here): kind 1 gives each thread its own Random.
package threads;

import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal<Object> {

    public final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 1 ? new Random() : null;
    }
}
