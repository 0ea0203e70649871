/*
 * Immutable value that holds two boolean flags set once in the constructor. Equality, hashing and
 * the text form are all built from both flags, so two instances with the same pair of values are
 * interchangeable.
 */
package app.core;

public final class RetryPolicy {
    public final boolean isLocked;
    public final boolean consumeOnSuccess;

    public RetryPolicy(boolean isLocked, boolean consumeOnSuccess) {
        this.isLocked = isLocked;
        this.consumeOnSuccess = consumeOnSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RetryPolicy)) return false;
        RetryPolicy other = (RetryPolicy) obj;
        return this.isLocked == other.isLocked && this.consumeOnSuccess == other.consumeOnSuccess;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
        // * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.isLocked);
        result = result * 31 + Boolean.hashCode(this.consumeOnSuccess);
        return result;
    }

    @Override
    public final String toString() {
        return "RetryPolicy(isLocked=" + this.isLocked + ", consumeOnSuccess=" + this.consumeOnSuccess + ")";
    }
}
