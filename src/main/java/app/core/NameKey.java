/*
 * Wraps a string as a key that matches another key exactly when their names are equal strings.
 */
package app.core;

public final class NameKey {
    public final String name;

    public NameKey(String name) {
        this.name = name;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (obj instanceof NameKey) {
                String string = ((NameKey) obj).name;
                String name1 = this.name;
                // Unequal hashes reject quickly before the full string compare; a null name on
                // either side throws here.
                if (name1.hashCode() != string.hashCode() || !name1.equals(string)) {
                    equal = false;
                }
            } else {
                return false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
