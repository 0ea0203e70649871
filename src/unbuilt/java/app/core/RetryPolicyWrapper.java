/*
 * Layers retry decisions by kind. Kind 1 holds a TimeoutRetryPolicy built from the timeout; any
 * other kind builds an inner kind-1 wrapper and reads through it for both the timeout and the base
 * decision. The outer layer then maps a refusal to retry: when the cause is a
 * CameraValidator$CameraIdListIncorrectException whose a() is positive, it logs and returns
 * FINISH, otherwise NO_RETRY.
 */
package app.core;

import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;

public final class RetryPolicyWrapper implements RetryPolicy {
    public final RetryPolicy delegate;
    public final int kind;

    public RetryPolicyWrapper(long timeoutInMs, int type) {
        int kind = type;
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new TimeoutRetryPolicy(timeoutInMs, new FixedDurationSource(timeoutInMs));
                return;
            default:
                // The inner wrapper always gets kind 1, so nesting stops at one level.
                this.delegate = new RetryPolicyWrapper(timeoutInMs, 1);
                return;
        }
    }

    @Override
    public long getTimeout() {
        // Collapses kind to 1 or 0, so every value other than 1 takes the same branch; kind 0 and
        // kind 7 behave alike.
        switch (this.kind == 1 ? 1 : 0) {
            case 0:
                // Kinds other than 1 ask the inner wrapper for its timeout.
                return ((RetryPolicyWrapper) this.delegate).getTimeout();
            default:
                return ((TimeoutRetryPolicy) this.delegate).timeout;
        }
    }

    @Override
    public RetryDecision shouldRetry(RetryContext retryContext) {
        boolean shouldRetry;
        switch (this.kind == 1 ? 1 : 0) {
            case 0:
                // Reaches two levels down to the inner TimeoutRetryPolicy directly, without going
                // through the inner wrapper's own shouldRetry.
                RetryDecision decision = ((TimeoutRetryPolicy) ((RetryPolicyWrapper) this.delegate).delegate).shouldRetry(retryContext);
                shouldRetry = decision.shouldRetry;
                if (!shouldRetry) {
                    Throwable th = (Throwable) retryContext.cause;
                    if (th instanceof CameraValidator$CameraIdListIncorrectException) {
                        Logger2.log("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                        CameraValidator$CameraIdListIncorrectException cameraValidator$CameraIdListIncorrectException = (CameraValidator$CameraIdListIncorrectException) th;
                        // When a() is 0 or less, this exception also falls through to NO_RETRY.
                        if (cameraValidator$CameraIdListIncorrectException.a() > 0) {
                            return RetryDecision.FINISH;
                        }
                    }
                    return RetryDecision.NO_RETRY;
                }
                return RetryDecision.RETRY;

            default: {
                    return ((TimeoutRetryPolicy)this.delegate).shouldRetry(retryContext);
                }
        }
    }
}
