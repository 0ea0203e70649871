/*
 * Handler whose behavior is fixed by an int type at construction: type 0 reads each message as the
 * result of a background loader task and hands it to that task's AsyncTaskLoader on this handler's
 * looper, and every other type leaves messages to Handler's own handling. For message code 1 the
 * value is routed by whether the task was cancelled and whether the loader still holds it as its
 * current task. The task's latch is then released and its status set to FINISHED.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask$Status;

import java.util.concurrent.CountDownLatch;

public class LoaderHandler extends Handler {

    /**
     * Chooses the branch in handleMessage; only 0 has its own handling.
     */
    public final int type;

    public LoaderHandler(final Looper looper, int type, final boolean async) {
        super(looper);
        this.type = type;
    }

    public LoaderHandler(final Looper looper, int type) {
        super(looper);
        this.type = type;
        switch (type) {
        case 3: {
                final Looper looper2 = Looper.getMainLooper();
                break;
            }
        case 5: {
                final Looper looper3 = Looper.getMainLooper();
                break;
            }
        default: {
                final Looper looper4 = Looper.getMainLooper();
                break;
            }
        }
    }

    public LoaderHandler(final Looper looper, final Handler.Callback callback) {
        super(looper, callback);
        this.type = 5;
        final Looper looper2 = Looper.getMainLooper();
    }

    public LoaderHandler(final Looper looper, final Handler.Callback callback, int type) {
        super(looper, callback);
        this.type = type;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (type) {
        case 0: {
                // For type 0, message.obj must be a TaskResult or the cast throws
                // ClassCastException.
                final TaskResult result = (TaskResult) message.obj;
                final int what = message.what;
                if (what == 1) {
                    final MeasurementAccess task = result.task;
                    // The delivered value is the first element of the result's data array.
                    final Object obj = (Object) result.data[0];
                    // A cancelled task's value goes to loader.g, and the loader's j slot is
                    // cleared and d called only if j still points at this task, so a slot holding
                    // another task is left alone.
                    if (task.cancelled.get()) {
                        final CountDownLatch countDownLatch = task.doneLatch;
                        try {
                            final AsyncTaskLoader loader = task.loader;
                            loader.g((Object) obj);
                            if (loader.j == task) {
                                if (loader.g) {
                                    if (loader.c) {
                                        loader.h();
                                    } else {
                                        loader.f = true;
                                    }
                                }
                                final long uptimeMillis = SystemClock.uptimeMillis();
                                loader.j = null;
                                loader.d();
                            }
                        } finally {
                            // Counting down in finally releases any thread waiting on doneLatch
                            // even when a loader call throws.
                            countDownLatch.countDown();
                        }
                    } else {
                        try {
                            final AsyncTaskLoader loader2 = task.loader;
                            // When the task is still loader2.i, the value goes to g if d is set,
                            // otherwise g is reset, i cleared and the value passed to a; a task no
                            // longer in i takes the cancelled path.
                            if (loader2.i == task) {
                                if (loader2.d) {
                                    loader2.g((Object) obj);
                                } else {
                                    loader2.g = false;
                                    final long uptimeMillis2 = SystemClock.uptimeMillis();
                                    loader2.i = null;
                                    loader2.a((Object) obj);
                                }
                            } else {
                                loader2.g((Object) obj);
                                if (loader2.j == task) {
                                    if (loader2.g) {
                                        if (loader2.c) {
                                            loader2.h();
                                        } else {
                                            loader2.f = true;
                                        }
                                    }
                                    final long uptimeMillis3 = SystemClock.uptimeMillis();
                                    loader2.j = null;
                                    loader2.d();
                                }
                            }
                        } finally {
                            task.doneLatch.countDown();
                        }
                    }
                    // Reached only when the loader calls return normally; if one throws, the latch
                    // is still released but status stays unchanged.
                    task.status = ModernAsyncTask$Status.FINISHED;
                    return;
                } else {
                    // Codes other than 1 and 2 are ignored, and code 2 only reads the task.
                    if (what != 2) {
                        return;
                    }
                    final MeasurementAccess pendingTask = result.task;
                    return;
                }
            }
        default: {
                // Types other than 0 defer to Handler's default handling.
                super.handleMessage(message);
                break;
            }
        }
    }
}
