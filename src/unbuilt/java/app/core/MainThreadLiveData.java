/*
 * ObservableData whose value is set on the main thread directly or posted from any thread to the
 * main looper.
 */
package app.core;

import android.os.Looper;

public class MainThreadLiveData extends ObservableData {
    public MainThreadLiveData() {
    }

    public MainThreadLiveData(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        ObservableData.assertMainThread("setValue");
        // version grows on every set, so each assignment is counted even when the value is
        // unchanged.
        this.version++;
        this.data = value;
        dispatchValue(null);
    }

    public final void postValue(Object value) {
        boolean postTask;
        synchronized (this.dataLock) {
            // Only a post that finds the slot at NOT_SET queues a task; later posts before that
            // slot is cleared just replace pendingData without queuing another task.
            postTask = this.pendingData == ObservableData.NOT_SET;
            this.pendingData = value;
        }
        if (postTask) {
            TaskExecutor executor = TaskExecutor.getInstance();
            TaskRunner runner = this.postValueRunnable;
            DefaultExecutor defaultExecutor = executor.delegate;
            // The main handler is created lazily with double-checked locking so concurrent posters
            // create it only once.
            if (defaultExecutor.mainHandler == null) {
                synchronized (defaultExecutor.lock) {
                    if (defaultExecutor.mainHandler == null) {
                        defaultExecutor.mainHandler = DefaultExecutor.createAsync(Looper.getMainLooper());
                    }
                }
            }
            defaultExecutor.mainHandler.post(runner);
        }
    }
}
