// Stand-in for PerfMark: tracing is off (the library's default), so starting a task records nothing.
package v3;

public final class b_2 {
    public static final a_2 a = new a_2();

    public static void c() {
    }
}
