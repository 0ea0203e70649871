/*
 * Holds the single result of loading animation data, a value or an exception, and delivers it to
 * success or failure listeners on the main thread. The result comes from a ready value, a callable
 * run at once, or a callable run on the shared executor. setResult accepts a result only once; it
 * notifies listeners directly on the main thread and posts the notification otherwise. A listener
 * added after the result exists is called right away.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LottieTask {
    public static Executor executor;
    public final Handler mainHandler;

    public volatile TaskResult result;
    /**
     * Insertion-ordered sets, so a listener added twice is kept once and listeners run in the
     * order they were added.
     */
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);

    static {
        // Setting the system property to "true" replaces the thread pool with an InlineExecutor;
        // the choice is made once, when the class loads.
        boolean directExecutor = "true".equals(System.getProperty("lottie.testing.directExecutor"));
        if (directExecutor) {
            executor = new InlineExecutor(0);
        } else {
            executor = Executors.newCachedThreadPool(new TaskThreadFactory());
        }
    }

    public LottieTask(AnimationData data) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        // A ready value completes the task during construction, so any listener added later is
        // called immediately.
        setResult(new TaskResult(data));
    }

    /**
     * If the result already holds an exception, the new listener is called at once and is still
     * registered.
     */
    public final synchronized void addFailureListener(ResultListener listener) {
        Throwable exception;
        TaskResult current = this.result;
        if (current != null && (exception = current.exception) != null) {
            listener.onResult(exception);
        }
        this.failureListeners.add(listener);
    }

    public final synchronized void addSuccessListener(ResultListener listener) {
        AnimationData value;
        TaskResult current = this.result;
        if (current != null && (value = current.value) != null) {
            listener.onResult(value);
        }
        this.successListeners.add(listener);
    }

    public final void notifyListeners() {
        TaskResult current = this.result;
        // Nothing is delivered before a result is set.
        if (current == null) {
            return;
        }
        AnimationData value = current.value;
        int i = 0;
        if (value != null) {
            synchronized (this) {
                // Listeners are copied first, so one that registers another listener while being
                // called does not disturb the loop.
                ArrayList listeners = new ArrayList(this.successListeners);
                int size = listeners.size();
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((ResultListener) listener).onResult(value);
                }
            }
            return;
        }
        Throwable exception = current.exception;
        synchronized (this) {
            ArrayList listeners2 = new ArrayList(this.failureListeners);
            // With no failure listener, the error is only logged through a once-only logger.
            if (listeners2.isEmpty()) {
                ErrorLogger.logOnceWithThrowable("Lottie encountered an error but no failure listener was added:", exception);
                return;
            }
            int size2 = listeners2.size();
            while (i < size2) {
                Object listener2 = listeners2.get(i);
                i++;
                ((ResultListener) listener2).onResult(exception);
            }
        }
    }

    public final void setResult(TaskResult newResult) {
        // A second call throws, so a task completes exactly once.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = newResult;
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        Handler handler = this.mainHandler;
        if (onMainThread) {
            notifyListeners();
        } else {
            // Off the main thread, a DispatchRunnable is posted to the main looper's handler
            // instead.
            handler.post(new DispatchRunnable(this, 2));
        }
    }

    public LottieTask(Callable callable, boolean runNow) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        // With runNow false, the callable runs on the executor; the runnable gets its task
        // reference before it is queued.
        if (!runNow) {
            TaskRunnable runnable = new TaskRunnable(callable);
            runnable.task = this;
            executor.execute(runnable);
            return;
        }
        // With runNow true, the callable runs on the calling thread and any throwable becomes a
        // failed result.
        try {
            setResult((TaskResult) callable.call());
        } catch (Throwable th) {
            setResult(new TaskResult(th));
        }
    }
}
