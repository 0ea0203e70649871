/*
 * Holds a HashMap cache plus an int flags value. getInstance lazily creates one shared instance
 * under the class lock, while the public constructors build separate instances with their own
 * maps.
 */
package app.core;

import java.util.HashMap;

public final class CacheRegistry {
    public static CacheRegistry instance;
    public HashMap cache;
    public int flags;

    public CacheRegistry(int i) {
        this.flags = i;
        this.cache = new HashMap();
    }

    public static synchronized CacheRegistry getInstance() {
        CacheRegistry cacheRegistry = instance;
        if (cacheRegistry == null) {
            CacheRegistry cacheRegistry2 = new CacheRegistry();
            // Setting flags here matches the int default of 0 that the no-arg constructor leaves.
            cacheRegistry2.flags = 0;
            instance = cacheRegistry2;
            return cacheRegistry2;
        }
        return cacheRegistry;
    }

    public CacheRegistry() {
        this.cache = new HashMap();
    }
}
