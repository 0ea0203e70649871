/*
 * Future that, when run, takes on the result of the delegate future it holds, and drops that
 * reference once it completes.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureDelegate extends AbstractFutureBase implements Runnable {

    public ListenableFuture delegate;

    @Override
    public final void run() {
        // The field is read once into a local, so a concurrent afterDone that clears it cannot
        // change the value between the null check and setFuture; once cleared, run does nothing.
        ListenableFuture future = this.delegate;
        if (future != null) {
            setFuture(future);
        }
    }

    @Override
    public final void afterDone() {
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        ListenableFuture future = this.delegate;
        if (future != null) {
            return "delegate=[" + future + "]";
        }
        return null;
    }
}
