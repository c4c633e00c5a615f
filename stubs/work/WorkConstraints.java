// Stand-in for WorkManager's Constraints (not served here).
package work;

import java.util.Set;

public final class WorkConstraints {
    public final int requiredNetworkType;
    public final boolean requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow;
    public final long triggerUpdateDelayMillis, triggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public WorkConstraints(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long triggerUpdateDelayMillis,
            long triggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.triggerUpdateDelayMillis = triggerUpdateDelayMillis;
        this.triggerMaxDelayMillis = triggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }
}
