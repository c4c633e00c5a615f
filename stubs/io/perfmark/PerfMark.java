// Stand-in for PerfMark (not served here): tracing is off (the library's default), so starting a task records nothing.
package io.perfmark;

public final class PerfMark {
    public static final Impl impl = new Impl();

    private PerfMark() {
    }

    public static void startTask() {
    }
}
