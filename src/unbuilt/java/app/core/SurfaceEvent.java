/*
 * Event with a fixed code 0 that wraps a surface output handle. Equality and hashing depend only
 * on that handle.
 */
package app.core;

public final class SurfaceEvent {
    public final SurfaceOutputHandle surfaceOutput;

    public SurfaceEvent(SurfaceOutputHandle surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceEvent)) {
            return false;
        }
        SurfaceEvent surfaceEvent = (SurfaceEvent) obj;
        // Two events are equal when their handles are equal. A null handle in this event throws
        // NullPointerException.
        return this.surfaceOutput.equals(surfaceEvent.surfaceOutput);
    }

    @Override
    public final int hashCode() {
        // The event code is always 0, so its share of the hash is constant.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        // The string shows code 0 because the class stores no event code.
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
