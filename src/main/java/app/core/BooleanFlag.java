/*
 * Immutable holder for one boolean. Equality compares only that value, TRUE is a shared instance,
 * and hashCode gives 31 for true and 0 for false.
 */
package app.core;

public final class BooleanFlag {
    public static final BooleanFlag TRUE = new BooleanFlag(true);
    public final boolean value;

    public BooleanFlag(boolean z) {
        this.value = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BooleanFlag.class == obj.getClass()) {
            return this.value == ((BooleanFlag) obj).value;
        }
        return false;
    }

    public int hashCode() {
        return (this.value ? 1 : 0) * 31;
    }
}
