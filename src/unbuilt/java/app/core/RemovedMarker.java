/*
 * Wraps a coroutines-internal value and renders it inside Removed[ and ] in toString.
 */
package app.core;

public final class RemovedMarker {
    public final kotlinx.coroutines.internal.a_2 value;

    public RemovedMarker(kotlinx.coroutines.internal.a_2 ref) {
        this.value = ref;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.value + "]";
    }
}
