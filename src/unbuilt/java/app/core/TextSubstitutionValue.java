/*
 * Value holder pairing an original pj text with a substitution, plus a flag for which one is shown
 * and an optional u64 cache. equals compares all four fields and hashCode folds in the same four,
 * so equal instances produce equal hashes.
 */
package app.core;

public final class TextSubstitutionValue {

    public final pj original;

    /**
     * Mutable, like the flag and the cache, so changing any of them after the object is used as a
     * hash key changes its hash.
     */
    public pj substitution;

    public boolean isShowingSubstitution;

    public u64 layoutCache;

    public TextSubstitutionValue(pj original, pj substitution) {
        this.original = original;
        this.substitution = substitution;
        isShowingSubstitution = false;
        layoutCache = null;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitutionValue)) return false;
        TextSubstitutionValue o = (TextSubstitutionValue) other;
        return y63.b(original, o.original)
                && y63.b(substitution, o.substitution)
                && isShowingSubstitution == o.isShowingSubstitution
                && y63.b(layoutCache, o.layoutCache);
    }

    public int hashCode() {
        // Requires original and substitution to be non-null, since both are dereferenced directly;
        // only layoutCache may be null, and then it adds 0.
        int hash = original.hashCode() * 31;
        int h2 = substitution.hashCode();
        hash = HashUtils.c((hash + h2) * 31, 31, isShowingSubstitution);
        u64 cache = layoutCache;
        return hash + (cache == null ? 0 : cache.hashCode());
    }

    public String toString() {
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution
                + ", isShowingSubstitution=" + isShowingSubstitution
                + ", layoutCache=" + layoutCache + ")";
    }
}
