/*
 * Single that completes at once with false on each subscription; it hands the observer
 * EmptyDisposable first because there is nothing to cancel.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class SingleFalse extends Single {
    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(Boolean.valueOf(false));
    }
}
