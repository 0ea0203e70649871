/*
 * Result2 variant that carries a launch payload. Equality and hash depend only on the payload, and
 * toString adds a fixed unsupported_action_type reason that is not stored.
 */
package app.core;

public final class FallbackLaunch extends Result2 {
    public final LaunchPayload payload;

    public FallbackLaunch(LaunchPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FallbackLaunch && this.payload.equals(((FallbackLaunch) obj).payload);
    }

    @Override
    public final int hashCode() {
        return this.payload.hashCode() * 31 - 617212775;
    }

    @Override
    public final String toString() {
        return "FallbackLaunch(payload=" + this.payload + ", reason=unsupported_action_type)";
    }
}
