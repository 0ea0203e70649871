/*
 * Coroutine-context element that also supplies a list. getList ignores its argument and returns
 * source.D(), while fold, get, minusKey and plus follow the usual context-element pattern through
 * shared helper functions. Every instance reports the same static KEY.
 */
package app.core;

import java.util.List;

public final class ItemContextElement implements IndexedListProvider, CoroutineContextElement {
    public final i11 source;

    public ItemContextElement(i11 source) {
        this.source = source;
    }

    @Override // app.core.IndexedListProvider
    public final List getList(Integer num) {
        return this.source.D();
    }

    @Override // app.core.FrameCallback
    public final Object fold(Object initial, SuspendFunction2 operation) {
        // fold applies the operation once, to the initial value and this element, because this is
        // a single-element context.
        return operation.invoke(initial, this);
    }

    @Override // app.core.FrameCallback
    public final CoroutineContextElement get(ContextKey key) {
        return androidx.datastore.preferences.protobuf.n.c(this, key);
    }

    @Override // app.core.CoroutineContextElement
    public final ContextKey getKey() {
        return KEY;
    }

    @Override // app.core.FrameCallback
    public final FrameCallback minusKey(ContextKey key) {
        return androidx.datastore.preferences.protobuf.n.d(this, key);
    }

    @Override // app.core.FrameCallback
    public final FrameCallback plus(FrameCallback context) {
        return androidx.datastore.preferences.protobuf.n.e(this, context);
    }

    public static final ElementKey KEY = new ElementKey(11);
}
