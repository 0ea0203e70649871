/*
 * Runs each task by posting it to an Android Handler, which is a main-looper handler when the
 * no-argument constructor is used. The mode chosen at construction decides whether a refused post
 * is ignored or reported as an exception.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(Handler handler, int i2) {
        this.mode = i2;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                return;
            // Only mode 1 checks what post returns, and getClass makes a null task fail with
            // NullPointerException before posting. A false result, which Handler gives when its
            // looper is quitting, becomes a RejectedExecutionException rather than a silently lost
            // task.
            case 1:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
