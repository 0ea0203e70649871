/*
 * Wraps one immutable long as a ValueToken.
 */
package app.core;

public final class LongValueHolder implements ValueToken {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }
}
