/*
 * Guava future tied to a gRPC client call: cancelling the future with interruption cancels the
 * call, and its pending description includes the call.
 */
package app.core;

public final class CallFuture extends com.google.common.util.concurrent.AbstractFuture {
    public final io.grpc.ClientCall call;

    public CallFuture(io.grpc.ClientCall call) {
        this.call = call;
    }

    @Override
    public final void interruptTask() {
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final String pendingToString() {
        com.google.common.base.MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);
        helper.add("clientCall", this.call);
        return helper.toString();
    }
}
