/*
 * Base for a Cronet upload data sink whose progress is held in one AtomicInteger that starts at 3.
 * Read and rewind results are accepted only in the matching waiting state and are swapped
 * atomically to 2. The next step is then posted to the caller's executor, wrapped with the
 * subclass's dataProvider. Read errors, rewind errors and rejected upload tasks all go to the
 * subclass's onFailure.
 */
package app.core;

import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataSink;

public abstract class CronetUploadSink extends UploadDataSink {
    public ByteBuffer buffer;
    public long offset;
    public long limit;
    public int count;
    /**
     * Only 0, awaiting a read result, and 1, awaiting a rewind, are tested here, and both success
     * callbacks move it to 2.
     */
    public final AtomicInteger state = new AtomicInteger(3);
    public final SerialUploadExecutor uploadExecutor;
    public final Executor executor;
    public final UploadDelegate sinkDelegate;

    public CronetUploadSink(Executor uploadExecutor, Executor executor, UploadDelegate delegate) {
        this.uploadExecutor = new SerialUploadExecutor(this, uploadExecutor);
        this.executor = executor;
        this.sinkDelegate = new UploadDelegate(delegate, 1);
    }

    /**
     * Posts the callback as a SwitchRunnable inside a trace section. The section is closed on both
     * success and failure, and any error from closing it is attached as suppressed before the
     * original error is rethrown. A rejection is not caught here, so it reaches the caller.
     */
    public final void executeOnExecutor(UploadCallback callback, String str) {
        TraceUtils.beginSection("JavaUploadDataSinkBase#executeOnExecutor ".concat(str));
        try {
            this.executor.execute(new SwitchRunnable(9, str, callback));
        } catch (Throwable e) {
            try {
                Trace.endSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        Trace.endSection();
    }

    public final void executeOnUploadExecutor(UploadAction uploadAction, String str) {
        try {
            TraceUtils.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor ".concat(str));
            try {
                this.uploadExecutor.execute(new DispatchRunnable(27, this, str, uploadAction));
            } catch (Throwable e) {
                try {
                    Trace.endSection();
                } catch (Throwable e2) {
                    e.addSuppressed(e2);
                }
                throw e;
            }
            Trace.endSection();
        } catch (RejectedExecutionException e3) {
            // A rejected upload task becomes a failure instead of propagating, unlike in
            // executeOnExecutor.
            onFailure(e3);
        }
    }

    @Override
    public final void onReadError(Exception exc) {
        onFailure(exc);
    }

    @Override
    public final void onReadSucceeded(boolean finalChunk) {
        AtomicInteger sinkState = this.state;
        // The swap makes a repeated call fail: once 0 has become 2, a second onReadSucceeded finds
        // 2 and throws until the state is set back to 0. The exception text is built from the
        // state read after the failed swap.
        if (sinkState.compareAndSet(0, 2)) {
            ReadResultTask readTask = new ReadResultTask(this, finalChunk, 4);
            // The cast requires every concrete subclass that reaches this point to be a
            // JavaUploadSink.
            JavaUploadSink sink = (JavaUploadSink) this;
            executeOnExecutor(new UploadCallback(sink.dataProvider, readTask, 2), "onReadSucceeded");
            return;
        }
        throw new IllegalStateException(HashUtils.appendValue(sinkState.get(), "onReadSucceeded() called when not awaiting a read result; in state: "));
    }

    @Override
    public final void onRewindError(Exception exc) {
        onFailure(exc);
    }

    @Override
    public final void onRewindSucceeded() {
        AtomicInteger sinkState = this.state;
        // Only a pending rewind, state 1, is accepted, and the follow-up task is posted under the
        // label startRead.
        if (sinkState.compareAndSet(1, 2)) {
            UploadSinkTask readTask = new UploadSinkTask(this, 0);
            JavaUploadSink sink = (JavaUploadSink) this;
            executeOnExecutor(new UploadCallback(sink.dataProvider, readTask, 2), "startRead");
            return;
        }
        throw new IllegalStateException(HashUtils.appendValue(sinkState.get(), "onRewindSucceeded() called when not awaiting a rewind; in state: "));
    }

    public abstract void onFailure(Exception exc);
}
