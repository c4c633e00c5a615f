/*
 * Returns the Random held by a ThreadLocalHolder built with argument 1, casting its get() result.
 */
package app.rng;

import threads.ThreadLocalHolder;

import java.util.Random;

public final class SecureRandomProvider extends RandomProvider {

    public final ThreadLocalHolder holder = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        return (Random) this.holder.get();
    }
}
