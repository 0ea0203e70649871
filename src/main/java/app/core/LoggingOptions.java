/*
 * Value type with no state: every instance equals every other, and hashCode returns a fixed
 * constant to match.
 */
package app.core;

public final class LoggingOptions {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With no fields to compare, any LoggingOptions counts as equal.
        if (obj instanceof LoggingOptions) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1180623688;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=object-detection-custom, enableFirelog=true, firelogEventType=1}";
    }
}
