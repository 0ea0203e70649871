/*
 * Wraps a long code and names it: 0, 4294967296 and 8589934592 each get a fixed name, and any
 * other value is Invalid. Equality and hash use only the code.
 */
package app.core;

public final class TextUnit {
    public final long value;

    public TextUnit(long value) {
        this.value = value;
    }

    public static final boolean sameValue(long first, long second) {
        return first == second;
    }

    public static String nameOf(long value) {
        // Matches are exact, 1L<<32 and 2L<<32, so 4294967297 already counts as Invalid.
        return sameValue(value, 0L) ? "Unspecified" : sameValue(value, 4294967296L) ? "Sp" : sameValue(value, 8589934592L) ? "Em" : "Invalid";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TextUnit) && this.value == ((TextUnit) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return nameOf(this.value);
    }
}
