/*
 * Wraps an int as a map key whose equality and hash are the int itself, so new IntKey(7) hashes to
 * 7.
 */
package app.core;

public final class IntKey {
    public final int value;

    public IntKey(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IntKey)) {
            return false;
        }
        int i = ((IntKey) obj).value;
        return this.value == i;
    }

    public final int hashCode() {
        return this.value;
    }
}
