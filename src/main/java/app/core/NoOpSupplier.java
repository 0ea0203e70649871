/*
 * Returns Unit on every call and does nothing else, for callers that need a callback but no
 * action.
 */
package app.core;

import kotlin.Unit;

/**
 * A Supplier that does nothing (kind 9 of LocalDefaultProvider, which also holds library
 * internals): the default close/dismiss callback.
 */
public final class NoOpSupplier implements Supplier {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
