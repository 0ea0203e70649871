/*
 * A synchronized registry of name resolver providers. refresh walks the hosts set and rebuilds an
 * immutable map and a resolved name. Every provider is filed under the fixed key dns, so the map
 * ends with at most one entry, holding the first provider in iteration order. resolvedName becomes
 * dns when any provider exists and stays unknown otherwise.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public final class ResolverState {
    public static final Logger LOGGER = Logger.getLogger(ResolverState.class.getName());
    /**
     * No initializer, so the field stays null until something assigns it.
     */
    public static ResolverState instance;
    public String resolvedName = "unknown";
    /**
     * Insertion-ordered, so the first provider added is the one refresh keeps under dns.
     */
    public final LinkedHashSet hosts = new LinkedHashSet();
    public ImmutableMap resolverMap = ImmutableMap.f();

    /**
     * Synchronized on this instance, so two refreshes never interleave. Both results are assigned
     * only after the loop, map first and then name.
     */
    public final synchronized void refresh() {
        HashMap<String, NameResolverProvider> map = new HashMap();
        String name = "unknown";
        int priority = Integer.MIN_VALUE;

        Iterator<NameResolverProvider> iterator = hosts.iterator();
        while (iterator.hasNext()) {
            NameResolverProvider entry = iterator.next();
            // getClass throws a NullPointerException for a null provider. That aborts refresh
            // before either field changes.
            entry.getClass();
            NameResolverProvider existingEntry = map.get("dns");
            // Only the first provider fills the dns slot; later ones are skipped because the slot
            // is already taken.
            if (existingEntry == null) {
                map.put("dns", entry);
            }
            // The priority is fixed at 5. Only the first provider lifts it above MIN_VALUE; later
            // ones see 5 and change nothing.
            if (priority < 5) {
                name = "dns";
                priority = 5;
            }
        }
        Set<Map.Entry<String, NameResolverProvider>> entries = map.entrySet();
        // entrySet is always a Collection, so size is the map's size, which is 0 or 1, and the
        // fallback 4 is never used.
        int size = entries instanceof Collection ? ((Collection<?>) entries).size() : 4;
        com.google.common.collect.g linkedHashSet = new com.google.common.collect.g(size);
        linkedHashSet.d((Set<? extends Map.Entry<String, NameResolverProvider>>) entries);
        resolverMap = linkedHashSet.a(true);
        resolvedName = name;
    }
}
