/*
 * Sends a SurfaceEvent for a fixed surface to a consumer each time it is run. The kind fixed at
 * construction picks the event code.
 */
package app.core;

import android.view.Surface;

public final class SurfaceEventTask implements Runnable {
    public final int kind;
    public final Consumer3 consumer;
    public final Surface surface;

    public SurfaceEventTask(Consumer3 consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 sends code 3, and every other kind, negative values included, sends code 4; each
        // run builds a new event.
        switch (kind) {
            case 0:
                SurfaceEvent event = new SurfaceEvent(3, this.surface);
                consumer.accept(event);
                return;
            default:
                SurfaceEvent defaultEvent = new SurfaceEvent(4, this.surface);
                consumer.accept(defaultEvent);
                return;
        }
    }
}
