// Stand-in for a Play services location constant holder (not served here); the app reads it and ignores it.
package I1;

public final class k_2 {
    public static int a;
}
