/*
 * Key object made of up to three classes, with equality and hashing over all three so it can be
 * used in hash-based maps; the third class may be null.
 */
package app.core;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    /**
     * Leaves every field null; first and second must be set before equals or hashCode is called,
     * because both dereference them.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // third is compared in a null-tolerant way, so two keys that both lack a third class are
        // equal.
        return this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && ObjectUtil.bothNullOrEqual(this.third, multiClassKey.third);
    }

    @Override
    public final int hashCode() {
        // Computes (hash(second) + 31 * hash(first)) * 31 + hash(third), where a null third
        // contributes 0.
        int iA = (this.second.hashCode() + this.first.hashCode() * 31) * 31;
        Class cls = this.third;
        return iA + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
