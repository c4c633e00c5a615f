// Stand-in for Kotlin's platform random (not served here): the JDK's per-thread random.
package fallback;

import app.rng.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class FallbackRandomProvider extends RandomProvider {

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
