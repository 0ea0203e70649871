/*
 * Value object holding a packed size. Equality compares sizes through PackedSize, and toString
 * reports a bottom vertical alignment and animate=true as fixed text.
 */
package app.core;

public final class PlaceholderConfig {
    public final long size;

    public PlaceholderConfig(long j) {
        this.size = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderConfig)) {
            return false;
        }
        PlaceholderConfig placeholderConfig = (PlaceholderConfig) obj;
        return PackedSize.isEqual(this.size, placeholderConfig.size);
    }

    public int hashCode() {
        int hash = SharedHelpers.mixHash(3, Long.hashCode(this.size) * 31, 31);
        // Adds the same constant to every hash, so only the size tells two instances apart.
        return Boolean.hashCode(true) + hash;
    }

    public String toString() {
        return "PlaceholderConfig(size=" + ((Object) PackedSize.describe(this.size)) + ", verticalAlign=Bottom, animate=true)";
    }
}
