// Stand-in for gRPC's Status (not served here).
package io.grpc;

public final class Status {
    public static final Status OK = new Status(0, null);
    public static final Status CANCELLED = new Status(1, null);
    public static final Status UNAVAILABLE = new Status(14, null);

    /**
     * A plain int code; gRPC's Status holds a Code enum and a cause.
     */
    public final int code;
    public final String description;

    public Status(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public Status withDescription(String description) {
        return new Status(code, description);
    }
}
