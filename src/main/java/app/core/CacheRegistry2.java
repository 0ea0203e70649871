/*
 * Holds one shared, thread-safe map with raw key and value types.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry2 {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}
