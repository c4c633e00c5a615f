// Stand-in for gRPC's channel-side subchannel holder.
package n3;

public final class S0 {
    public v0_2 i;
}
