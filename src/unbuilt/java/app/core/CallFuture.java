package app.core;

/**
 * A future tied to a client call. Cancelling the future cancels the call with a fixed message and
 * no cause.
 */
public final class CallFuture extends com.google.common.util.concurrent.b_2 {
    public final ClientCallHandle call;

    public CallFuture(ClientCallHandle call) {
        this.call = call;
    }

    @Override
    public final void j() {
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final String k() {
        com.google.zxing.qrcode.encoder.c helper = ToStringHelpers.toStringHelper(this);
        helper.f(this.call, "clientCall");
        return helper.toString();
    }
}
