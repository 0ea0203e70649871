/*
 * Immutable pair of longs for the first line and the remaining lines, compared through we6.a and
 * printed through we6.e in TextIndent form; DEFAULT uses ix9.d(0) for both.
 */
package app.core;

public final class GradientHolder {
    public static final GradientHolder DEFAULT = new GradientHolder(ix9.d(0), ix9.d(0));
    public final long firstLine;
    public final long restLine;

    public GradientHolder(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof GradientHolder)) {
            return false;
        }

        // Both fields must match through we6.a; the rest line is compared only when the first line
        // matches.
        if(we6.a(this.firstLine, ((GradientHolder)other).firstLine)) {
            return we6.a(this.restLine, ((GradientHolder)other).restLine);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        xe6[] units = we6.b;
        // Combines the raw long hashes with the usual multiplier of 31.
        int result = Long.hashCode(this.firstLine) * 31;
        return Long.hashCode(this.restLine) + result;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + we6.e(this.firstLine) + ", restLine=" + we6.e(this.restLine) + ")";
    }
}
