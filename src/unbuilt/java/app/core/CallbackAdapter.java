/*
 * One Invokable class serves as several unrelated callbacks, and the kind fixed at construction
 * picks the branch. Each branch casts target to the type that branch expects, and only some
 * branches read arg. Every branch returns UnitValue.INSTANCE, so callers get nothing back beyond
 * the side effect. If kind and target type do not match, the error is a ClassCastException raised
 * at invocation, not at construction.
 */
package app.core;

import java.util.concurrent.CancellationException;

import okhttp3.internal.connection.RealCall;

public final class CallbackAdapter implements Invokable {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Throwable it = (Throwable) arg;
                kotlinx.coroutines.b_2 coroutine = (kotlinx.coroutines.b_2) target;
                UnitValue unit = UnitValue.INSTANCE;
                // A non-null throwable goes to h0; null is treated as normal completion, and the
                // unit value goes to R instead.
                if (it != null) {
                    coroutine.h0(it);
                } else {
                    coroutine.R(unit);
                }
                return unit;
            }
            case 1:
                ((FlagUpdater) target).update(new int[]{256, 32}, true);
                return UnitValue.INSTANCE;
            case 2: {
                NodeCoordinates task = (NodeCoordinates) arg;
                LayoutHolder m = ((HolderSource) target).getHolder();
                // The coordinates are stored only when a holder exists; with a null holder they
                // are dropped.
                if (m != null) {
                    m.coordinates = task;
                }
                return UnitValue.INSTANCE;
            }
            case 3:
                ((RealCall) target).cancel();
                return UnitValue.INSTANCE;
            case 4: {
                CoroutineResumer continuation = (CoroutineResumer) target;
                UnitValue unit2 = UnitValue.INSTANCE;
                continuation.resumeWith(unit2);
                return unit2;
            }
            case 5: {
                float[] matrix = ((MatrixValue) arg).values;
                NodeCoordinates view = (NodeCoordinates) target;
                // Detached coordinates are skipped, so ownerOf is only reached for attached ones.
                if (view.isAttached()) {
                    NodeOwners.ownerOf(view).updateMatrix(view, matrix);
                }
                return UnitValue.INSTANCE;
            }
            case 6:
                ((Disposer) target).dispose();
                return UnitValue.INSTANCE;
            case 7: {
                Throwable it = (Throwable) arg;
                // A null throwable cancels nothing; otherwise the job gets a CancellationException
                // that carries only the message, not the original cause.
                if (it != null) {
                    ((CancellableJob) target).cancel(new CancellationException(it.getMessage()));
                }
                return UnitValue.INSTANCE;
            }
            // Any kind above 7, or any negative kind, falls through to stop.
            default:
                ((Stoppable) target).stop();
                return UnitValue.INSTANCE;
        }
    }
}
