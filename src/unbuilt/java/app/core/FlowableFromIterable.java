/*
 * Emits each element of a list to an observer, then completes after the last one or stops at the
 * first error.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Iterator;
import java.util.List;

public final class FlowableFromIterable extends BaseObservable {
    public final Iterable source;

    public FlowableFromIterable(List list) {
        this.source = list;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        // Every early exit must still call onSubscribe before onError or onComplete, so the shared
        // empty disposable stands in until a real one exists.
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        Iterator it;
        try {
            it = this.source.iterator();
        } catch (Throwable th) {
            ErrorUtils.throwIfFatal(th);
            observer.onSubscribe(emptyDisposable);
            observer.onError(th);
            return;
        }
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable th2) {
            ErrorUtils.throwIfFatal(th2);
            observer.onSubscribe(emptyDisposable);
            observer.onError(th2);
            return;
        }
        // An empty list completes at once, before any iterating disposable is created.
        if (!hasNext) {
            observer.onSubscribe(emptyDisposable);
            observer.onComplete();
            return;
        }
        IterableDisposable disposable = new IterableDisposable(observer, it);
        observer.onSubscribe(disposable);
        // If onSubscribe switched the disposable into fused mode, this method emits nothing more.
        if (disposable.fused) {
            return;
        }
        // The disposed flag is checked again after each onNext and before onComplete, because the
        // observer may dispose from inside its own callbacks.
        while (!disposable.disposed) {
            Object next;
            try {
                next = disposable.iterator.next();
                // A null element ends the stream with an error and is never passed to onNext.
                Nulls.requireNonNull(next, "The iterator returned a null value");
            } catch (Throwable th3) {
                ErrorUtils.throwIfFatal(th3);
                disposable.downstream.onError(th3);
                return;
            }
            disposable.downstream.onNext(next);
            if (disposable.disposed) {
                return;
            }
            boolean more;
            try {
                more = disposable.iterator.hasNext();
            } catch (Throwable th4) {
                ErrorUtils.throwIfFatal(th4);
                disposable.downstream.onError(th4);
                return;
            }
            if (!more) {
                if (!disposable.disposed) {
                    disposable.downstream.onComplete();
                }
                return;
            }
        }
    }
}
