/*
 * Immutable value describing a failed check: a required code, an optional error type and integrity
 * error code, and whether the failure may be retried. equals compares all four fields, with
 * null-aware checks for the nullable ones, and hashCode folds in the same fields, so equal values
 * hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AppCheckFailure {

    public final String code;

    public final String errorType;

    public final Integer integrityErrorCode;
    public final boolean retryable;

    public AppCheckFailure(String code, String errorType, Integer integrityErrorCode, boolean retryable) {
        // Only code is checked for null here; errorType and integrityErrorCode may be null.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.errorType = errorType;
        this.integrityErrorCode = integrityErrorCode;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppCheckFailure)) {
            return false;
        }
        AppCheckFailure failure = (AppCheckFailure) other;
        if (!Intrinsics.areEqual(this.code, failure.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorType, failure.errorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.integrityErrorCode, failure.integrityErrorCode)) {
            return false;
        }
        return this.retryable == failure.retryable;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combineHash(this.code.hashCode() * 31, 31, this.errorType);
        // Fields are folded in the same order equals compares them, and a null integrityErrorCode
        // contributes 0.
        Integer integrityErrorCode = this.integrityErrorCode;
        return Boolean.hashCode(this.retryable) + ((hash + (integrityErrorCode == null ? 0 : integrityErrorCode.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppCheckFailure(code=");
        sb.append(this.code);
        sb.append(", errorType=");
        sb.append(this.errorType);
        sb.append(", integrityErrorCode=");
        sb.append(this.integrityErrorCode);
        sb.append(", retryable=");
        sb.append(this.retryable);
        sb.append(")");
        return sb.toString();
    }

    /**
     * When bit 8 of mask is set, retryable is forced to false and integrityErrorCode is always
     * null; for example mask 8 with retryable true gives retryable false, while mask 0 keeps true.
     */
    public AppCheckFailure(String code, int mask, String errorType, boolean retryable) {
        this(code, errorType, null, (mask & 8) != 0 ? false : retryable);
    }
}
