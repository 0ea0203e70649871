/*
 * Source of a ListenableFuture whose listeners can be added, each with an executor to run on, or
 * removed.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface CallbackFutureSource {
    void addCallback(Executor executor, FutureListener listener);

    void removeCallback(FutureListener listener);

    ListenableFuture getFuture();
}
