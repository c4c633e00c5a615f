// Stand-in for gRPC's ContextRunnable around a listener callback (not served here); keeps the failure it reports.
package io.grpc.internal;

/**
 * No run here; gRPC's runs runInContext within its Context.
 */
public class ContextRunnable implements FailureSink {
    public final CallbackBody body;
    public Throwable failure;

    public ContextRunnable(CallbackBody body) {
        this.body = body;
    }

    @Override
    public void onFailure(Throwable failure) {
        this.failure = failure;
    }
}
