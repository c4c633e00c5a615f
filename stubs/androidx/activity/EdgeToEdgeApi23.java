// Stand-in for AndroidX Activity's edge-to-edge implementation before API 26 (not served here).
package androidx.activity;

public class EdgeToEdgeApi23 extends EdgeToEdgeImpl {
}
