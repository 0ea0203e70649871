/*
 * Closes a capture session in two steps. A non-zero instance checks the session was opened,
 * records it in the repository's closing set under the lock, closes the camera session, then posts
 * a type 0 instance to the session's executor. That type 0 instance then reports the session
 * finished.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

// 关闭会话的 Runnable：type 0 通知会话已结束；其他 type 关闭会话，并把结束通知投递到会话的执行器上。
public final class SessionCloser implements Runnable {

    public final int type;

    public final CaptureSession captureSession;

    public SessionCloser(CaptureSession session, int type) {
        this.type = type;
        this.captureSession = session;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:{
                CaptureSession session = this.captureSession;
                session.onSessionFinished(session);
                break;
            }
            default: {
                CaptureSession session = this.captureSession;
                CaptureSession.logClosing();
                // Throws when openCaptureSession has not set sessionCompat, before any state is
                // changed.
                Checks.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.");
                GrpcClient repository = session.repository;
                // Adding under the repository lock keeps the closing set consistent for other code
                // that holds the same lock.
                synchronized(repository.lock) {
                    ((LinkedHashSet) repository.closingSessions).add(session);
                }
                ((CameraCaptureSession) ((TaggedHolder2) session.sessionCompat.impl).value).close();
                Executor executor = session.executor;
                // The finish notice runs after close returns, on the session's executor rather
                // than on the calling thread.
                SessionCloser finishTask = new SessionCloser(session, 0);
                executor.execute(finishTask);
                break;
            }
        }
    }
}
