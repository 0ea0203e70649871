/*
 * Wraps one String, and toString returns that wrapped value unchanged, possibly null.
 */
package app.core;

public final class StringValue {
    public final String value;

    public StringValue(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
