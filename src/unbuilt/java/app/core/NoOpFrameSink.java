/*
 * ScreenFlash implementation with no effect: clear does nothing, and apply completes at once.
 */
package app.core;

public final class NoOpFrameSink implements ScreenFlash {

    @Override
    public final void clear() {
    }

    @Override
    public final void apply(long expirationTime, ScreenFlashCompleter screenFlashCompleter) {
        // The completer is called synchronously and expirationTime is never read, so a caller
        // waiting on completion is released immediately.
        screenFlashCompleter.onCompleted();
    }
}
