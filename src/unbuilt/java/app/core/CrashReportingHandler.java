/*
 * A context exception handler whose mode picks its action. In mode 0, a CancellationException is
 * rethrown unchanged and any other throwable is recorded with FirebaseCrashlytics. In every other
 * mode the exception is ignored.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.CancellationException;

public final class CrashReportingHandler extends ContextElement implements ContextExceptionHandler {
    public final int mode;

    /**
     * The key is handed to ContextElement, and the mode stays fixed for the handler's lifetime.
     */
    public CrashReportingHandler(ContextKey key, int n) {
        super(key);
        mode = n;
    }

    private final void logQuietly(Throwable throwable, ExecutionContext context) {
    }

    private final void reportQuietly(Throwable throwable, ExecutionContext context) {
    }

    @Override
    public final void handleException(Throwable throwable, ExecutionContext context) throws Throwable {
        switch (mode) {
            case 0:
                // Rethrowing cancellation lets it keep propagating instead of being recorded as a
                // non-fatal exception.
                if (throwable instanceof CancellationException) throw throwable;
                // getClass throws a NullPointerException for a null throwable before Crashlytics
                // is reached.
                throwable.getClass();
                FirebaseCrashlytics.getInstance().recordException(throwable);
                break;
            default:
                break;
        }
    }
}
