// Stand-in for AppCompat's AutoScrollHelper.ClampedScroller (package R is the library's, not the app's R class).
package R;

public final class a_2 {
    public int b = 500; // ramp-up ms
    public int d; // scroll direction and speed: pixels per ms
    public long e; // start time
    public long f; // time of the last delta
    public long g_2 = -1; // time the ramp-down began, or -1
    public float h; // value when the ramp-down began
    public int i = 500; // ramp-down ms

    // Interpolation: rises 0 to 0.5 over the ramp-up, then from 1 - h to 1 over the ramp-down.
    public float a(long now) {
        if (now < e) return 0f;
        if (g_2 < 0 || now < g_2) return 0.5f * Math.min(1f, (now - e) / (float) b);
        return 1f - h + h * Math.min(1f, (now - g_2) / (float) i);
    }
}
