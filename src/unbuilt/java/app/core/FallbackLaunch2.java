/*
 * Value-type launch event holding three strings. Two instances are equal when all three strings
 * are equal, and hashCode and toString follow the same three fields.
 */
package app.core;

/**
 * Fallback launch event.
 *
 * exposureId: identifier for exposure tracking.
 * actionType: type of fallback action.
 * reason: reason for the fallback.
 */
public final class FallbackLaunch2 extends LaunchEvent {
    public final String exposureId;
    public final String actionType;
    public final String reason;

    public FallbackLaunch2(String exposureId, String actionType, String reason) {
        this.exposureId = exposureId;
        this.actionType = actionType;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FallbackLaunch2)) {
            return false;
        }
        FallbackLaunch2 other = (FallbackLaunch2) o;
        if (!Intrinsics.areEqual(exposureId, other.exposureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(actionType, other.actionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is exposureId's hash times 31, combined with actionType by accumulateHash, plus
        // reason's hash; exposureId and reason must be non-null here, although equals accepts
        // nulls.
        int hash = DataClassSupport.accumulateHash(exposureId.hashCode() * 31, 31, actionType);
        return reason.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Output looks like FallbackLaunch(exposureId=..., actionType=..., reason=...).
        return DataClassSupport.finishToString(DataClassSupport.startToString("FallbackLaunch(exposureId=", exposureId, ", actionType=", actionType, ", reason="), reason, ")");
    }
}
