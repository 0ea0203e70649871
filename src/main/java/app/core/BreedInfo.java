/*
 * Instances are built only through the deserialization constructor, which takes the seen bits from
 * BreedInfoSerializer. Equality and the hash use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

/**
 * One similar breed: its name and how closely it matches, in percent (0 when not given).
 */
@Serializable
public final class BreedInfo implements java.io.Serializable {
    public final String name;
    public final int matchPercent;

    // Deserialization constructor: the bits of seen mark which fields were present.
    public BreedInfo(int seen, String name, int matchPercent) {
        // Bit 1 marks name. Without it the missing-field exception is raised, so no instance is
        // built without a decoded name.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, BreedInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // Without bit 2 the value is 0 whatever was passed; for example, seen 1 gives a
        // matchPercent of 0.
        this.matchPercent = (seen & 2) == 0 ? 0 : matchPercent;
    }

    public final String getName() {
        return this.name;
    }

    public final int getMatchPercent() {
        return this.matchPercent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BreedInfo)) {
            return false;
        }
        BreedInfo info = (BreedInfo) other;
        return Intrinsics.areEqual(this.name, info.name) && this.matchPercent == info.matchPercent;
    }

    @Override
    public final int hashCode() {
        // This is 31 × the name's hash + the percent, so equal objects hash equally; the same name
        // with 80 and 81 gives hashes that differ by 1.
        return Integer.hashCode(this.matchPercent) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BreedInfo(name=" + this.name + ", matchPercent=" + this.matchPercent + ")";
    }
}
