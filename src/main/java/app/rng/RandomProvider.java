/*
 * Abstract source of a java.util.Random; each subclass decides which generator getRandom() hands
 * out.
 */
package app.rng;

import java.util.Random;

public abstract class RandomProvider {

    public abstract Random getRandom();
}
