/*
 * Immutable pair with null-tolerant equality and a 31-based hash; matches() tests both slots
 * against two enum constants.
 */
package app.core;

final public class EnumPair {
    public final Object first;
    public final Object second;

    public EnumPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean matches(Enum f, Enum s) {
        // Calls equals on the arguments, so f and s must be non-null.
        return f.equals(first) && s.equals(second);
    }

    @Override public boolean equals(Object o) {
        if (o instanceof EnumPair) {
            EnumPair that = (EnumPair) o;
            return Checks.areEqual(this.first, that.first) && Checks.areEqual(this.second, that.second);
        }
        return false;
    }

    @Override public int hashCode() {
        // Hash codes 3 and 5 give 3*31+5 = 98; a null slot adds 0.
        return (first != null ? first.hashCode() : 0) * 31 + (second != null ? second.hashCode() : 0);
    }
}
