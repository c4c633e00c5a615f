// Stand-in for Play services' sign-out-complete step: holds the client connection.
package B2;

public final class g {
    public final Object b;

    public g(Object connection) {
        b = connection;
    }
}
