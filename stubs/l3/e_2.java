// Stand-in for gRPC's ClientCall: cancelling it.
package l3;

public class e_2 {
    public p0_2 a; // status it closed with

    public void o() {
        if (a == null) a = p0_2.b;
    }
}
