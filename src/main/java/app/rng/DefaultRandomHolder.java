/*
 * Concrete serializable subclass of RandomSupport with no members of its own.
 */
package app.rng;

import java.io.Serializable;

public final class DefaultRandomHolder extends RandomSupport implements Serializable {
}
