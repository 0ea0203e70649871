/*
 * A no-argument callback that passes its stored category to the adapter's listener and returns
 * whatever the listener returns. The adapter, category and kind are fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Hands a tapped discovery card's category to the adapter's click handler. */
public final class CategoryClickAction implements Function0 {
    public final DiscoveryAdapter adapter;
    public final ScanCategory category;
    public final int kind;

    public CategoryClickAction(DiscoveryAdapter adapter, ScanCategory category, int kind) {
        this.adapter = adapter;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.adapter.listener.invoke(this.category);
    }
}
