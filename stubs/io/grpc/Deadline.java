// Stand-in for gRPC's Deadline (not served here).
package io.grpc;

public final class Deadline {
    public final long deadlineNanos; // System.nanoTime() at expiry

    public Deadline(long nanosFromNow) {
        deadlineNanos = System.nanoTime() + nanosFromNow;
    }

    public boolean isExpired() {
        return System.nanoTime() - deadlineNanos >= 0;
    }
}
