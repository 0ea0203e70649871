/*
 * Uncaught-exception handler with two behaviours chosen by kind. Kind 0 converts the throwable
 * into a status, adds a description, and rethrows it as a runtime exception. Any other kind prints
 * the throwable to standard output and returns.
 */
package app.core;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;

    public ExceptionHandler(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        switch (this.kind) {
            case 0:
                throw CallStatus.fromThrowable(throwable).withDescription("Uncaught exception in the SynchronizationContext. Re-thrown.").asRuntimeException();
            default:
                System.out.println(throwable);
                return;
        }
    }
}
