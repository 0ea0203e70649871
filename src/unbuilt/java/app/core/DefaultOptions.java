/*
 * Stateless ClientOptions singleton whose equality and hash code ignore instance state.
 */
package app.core;

import java.util.Arrays;

public final class DefaultOptions implements ClientOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Only constant nulls are compared, so every other DefaultOptions gets the same answer.
        return EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean b = Boolean.FALSE;
        // A fixed array of four FALSE values and five nulls, so every instance hashes alike,
        // matching equals.
        return Arrays.hashCode(new Object[]{b, b, null, b, b, null, null, null, null});
    }
}
