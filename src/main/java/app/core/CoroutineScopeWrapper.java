/*
 * CoroutineScope that holds one fixed CoroutineContext, given at construction, which
 * getCoroutineContext returns unchanged and toString prints.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeWrapper implements CoroutineScope {

    /**
     * Set once in the constructor, which does not check it for null.
     */
    public final CoroutineContext context;

    public CoroutineScopeWrapper(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
