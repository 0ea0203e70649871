/*
 * Immutable holder for one Compose lazy-list state object, fixed at construction.
 */
package app.core;

public final class LazyListHolder {
    public final androidx.compose.foundation.lazy.c listState;

    public LazyListHolder(androidx.compose.foundation.lazy.c listState) {
        this.listState = listState;
    }
}
