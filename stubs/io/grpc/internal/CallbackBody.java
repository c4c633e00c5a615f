// Stand-in for the body of a gRPC listener callback (not served here).
package io.grpc.internal;

public interface CallbackBody {
    void runInContext();
}
