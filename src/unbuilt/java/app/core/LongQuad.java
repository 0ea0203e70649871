/*
 * Immutable value of four longs whose equality compares each pair through gx0.c, and whose hash
 * folds the fields in order, passing 31 to each n66.d step.
 */
package app.core;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof LongQuad)) {
            return false;
        }
        LongQuad it = (LongQuad) o;
        // The first mismatching pair makes the objects unequal, and the remaining pairs are not
        // compared.
        if (!gx0.c(this.first, it.first) || !gx0.c(this.second, it.second) || !gx0.c(this.third, it.third) || !gx0.c(this.fourth, it.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int ignored = gx0.j;
        int result = n66.d(n66.d(Long.hashCode(this.first) * 31, this.second, 31), this.third, 31);
        return Long.hashCode(this.fourth) + result;
    }
}
