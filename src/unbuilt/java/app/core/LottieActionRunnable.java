/*
 * Deferred call on a Lottie object: run passes the stored key to one of three methods, chosen by
 * kind.
 */
package app.core;

public final class LottieActionRunnable implements PendingTask {
    public final int kind;
    public final com.airbnb.lottie.b_2 composition;
    public final String key;

    public LottieActionRunnable(com.airbnb.lottie.b_2 target, String str, int i) {
        this.kind = i;
        this.composition = target;
        this.key = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.composition.t(this.key);
                return;
            case 1:
                this.composition.r(this.key);
                return;
            // Every kind other than 0 and 1 ends up here.
            default:
                this.composition.x(this.key);
                return;
        }
    }
}
