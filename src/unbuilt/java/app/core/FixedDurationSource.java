/*
 * Returns a fixed duration given at construction, and decides each request by its kind alone: kind
 * 1 is allowed and every other kind is denied.
 */
package app.core;

public final class FixedDurationSource implements DurationSource {
    public final long durationMillis;

    public FixedDurationSource(long j) {
        this.durationMillis = j;
    }

    @Override
    public final long getDuration() {
        return this.durationMillis;
    }

    @Override
    public final Decision decide(RequestContext requestContext) {
        if (requestContext.kind == 1) {
            return Decision.ALLOW;
        }
        return Decision.DENY;
    }
}
