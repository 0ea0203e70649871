/*
 * Adapts a held listenable future in two roles chosen by mode. As an async transform, it blocks on
 * the held future and returns one of the futures the result produces. As a completer resolver, it
 * feeds the held future into a completer on a direct executor and returns a label describing the
 * link.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureTransformTask implements AsyncTransform, CompleterResolver {
    public final int mode;
    public final ListenableFuture future;

    public FutureTransformTask(ListenableFuture future, int mode) {
        this.mode = mode;
        this.future = future;
    }

    @Override
    public ListenableFuture apply(Object input) throws InterruptedException, ExecutionException {
        ListenableFuture future;

        // Mode 2 picks primaryFuture. Every other mode, including 0 and 1, picks secondaryFuture.
        switch (mode) {
            case 2:
                FutureSource result = (FutureSource) input;
                // get() blocks until the held future finishes and rethrows its failure wrapped in
                // ExecutionException, which apply declares.
                FutureSource source = (FutureSource) this.future.get();

                future = source.primaryFuture();
                break;

            default:
                Void result2 = (Void) input;
                source = (FutureSource) this.future.get();

                future = source.secondaryFuture();
                break;

        }
        return future;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        // Mode 0 hands a CompleterCallback in mode 1 and a direct executor to the future's d
        // method. Other modes call FutureUtils.propagate with false.
        switch (mode) {
            case 0:
                CompleterCallback callback = new CompleterCallback(completer, 1);
                DirectExecutor executor = ExecutorProvider.directExecutor();
                future.d(callback, executor);
                // The returned text embeds the future's string form, so the completer can be
                // identified when printed.
                return "transformVoidFuture [" + future + "]";

            default:
                executor = ExecutorProvider.directExecutor();
                FutureUtils.propagate(false, future, completer, executor);
                return "nonCancellationPropagating[" + future + "]";
        }
    }
}
