/*
 * Continuation base that keeps the completion continuation it resumes, and exposes that
 * continuation as the caller frame only when it is one.
 */
package app.core;

public class CoroutineImplBase extends ContinuationBase implements CallerFrame {
    public final Continuation2 completion;

    public CoroutineImplBase(Continuation2 continuation, FrameCallback f) {
        super(f, true, true);
        this.completion = continuation;
    }

    @Override
    public final boolean isNonFrame() {
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation2 d = this.completion;
        if (d instanceof CallerFrame) {
            return (CallerFrame) d;
        }
        return null;
    }

    public void releaseIntercepted() {
    }

    /**
     * dispatchResume wraps the value as a result and resumes the intercepted completion through
     * the cancellable path. resumeWithValue resumes the completion directly, without interception.
     */
    @Override
    public void dispatchResume(Object obj) {
        Continuation2 z = Intercepts.intercept(this.completion);
        ResumeHelper.resumeCancellable(Results.wrap(obj), z);
    }

    @Override
    public void resumeWithValue(Object obj) {
        this.completion.resumeWith(Results.wrap(obj));
    }
}
