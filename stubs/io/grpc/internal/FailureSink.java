// Stand-in for where a gRPC listener callback reports its failure (not served here).
package io.grpc.internal;

public interface FailureSink {
    void onFailure(Throwable failure);
}
