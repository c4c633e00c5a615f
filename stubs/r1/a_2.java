// Stand-in for Play services' ConnectionResult.
package r1;

public final class a_2 {
    public final int b; // status code, e.g. 4 sign-in required

    public a_2(int code) {
        b = code;
    }
}
