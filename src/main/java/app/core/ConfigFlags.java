/*
 * Carries a set of flag values and an insertion-ordered entries map, with EMPTY as a shared
 * instance built from Kotlin's empty map and empty set.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class ConfigFlags {
    public static final ConfigFlags EMPTY;
    public final Set flags;
    public final LinkedHashMap entries;

    static {
        EmptySet set = EmptySet.INSTANCE;
        EMPTY = new ConfigFlags(kotlin.collections.MapsKt.emptyMap(), set);
    }

    public ConfigFlags(Map map, Set flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flags, "flags");
        this.flags = flags;
        // entries starts as a new empty map, and the constructor never copies the given map into
        // it.
        LinkedHashMap entries = new LinkedHashMap();
        // The given map is expected to have an empty entry set
        ((EmptySet) map.entrySet()).getClass();
        this.entries = entries;
    }
}
