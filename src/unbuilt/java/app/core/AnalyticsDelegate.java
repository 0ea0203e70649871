/*
 * Stands in for an analytics bridge that may only arrive later: delegate holds either the real
 * bridge or a DeferredProvider. setProperty and logEvent forward when a bridge is present and
 * otherwise drop the call. registerListener defers registration through the provider. The query
 * and bookkeeping methods return empty, zero or no-op results without consulting the delegate.
 */
package app.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Forwards analytics calls to the delegate once it is an {@link AnalyticsBridge}. */
public final class AnalyticsDelegate implements AnalyticsBridge {
    public volatile Object delegate;

    @Override
    public final Map getProperties(boolean internal) {
        return Collections.EMPTY_MAP;
    }

    @Override
    public final void addEntry(PropertyEntry propertyEntry) {
    }

    @Override
    public final void setProperty(Object obj, String str) {
        // The volatile field is read once into a local so the type check and the call use the same
        // object, even if delegate changes in the meantime.
        Object current = this.delegate;
        AnalyticsBridge bridge = current instanceof AnalyticsBridge ? (AnalyticsBridge) current : null;
        if (bridge != null) {
            bridge.setProperty(obj, str);
        }
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        Object current = this.delegate;
        AnalyticsBridge bridge = current instanceof AnalyticsBridge ? (AnalyticsBridge) current : null;
        if (bridge != null) {
            bridge.logEvent(str, str2, bundle);
        }
    }

    @Override
    public final int getLimit(String str) {
        return 0;
    }

    @Override
    public final void clear(String str) {
    }

    @Override
    public final List getEntries(String str) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final ListenerHandle registerListener(String str, ResultCallback4 resultCallback4) {
        Object current = this.delegate;
        if (current instanceof AnalyticsBridge) {
            return ((AnalyticsBridge) current).registerListener(str, resultCallback4);
        }
        // Any delegate that is not a bridge is taken to be a DeferredProvider, so another type
        // makes this cast throw ClassCastException.
        DeferredProvider deferredProvider = (DeferredProvider) current;
        LazyValueHolder lazyValueHolder = new LazyValueHolder();
        lazyValueHolder.entries = new HashSet<>();
        // Registers the listener once the real bridge becomes available.
        deferredProvider.whenAvailable(new Callback(16, lazyValueHolder, str, resultCallback4));
        // The holder is returned at once, before the deferred registration has run.
        return lazyValueHolder;
    }
}
