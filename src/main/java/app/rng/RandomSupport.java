package app.rng;

import fallback.FallbackRandomProvider;
import platform.BuildInfo;

public abstract class RandomSupport {

    public static final DefaultRandomHolder defaultInstance = new DefaultRandomHolder();
    /**
     * Chosen once during class initialization and never reassigned afterwards.
     */
    public static final RandomProvider provider;

    static {
        // The thread-local provider is only used on known SDK versions below 34
        Integer sdkVersion = BuildInfo.sdkInt;
        provider = (sdkVersion == null || sdkVersion.intValue() >= 34) ? new FallbackRandomProvider() : new SecureRandomProvider();
    }
}
