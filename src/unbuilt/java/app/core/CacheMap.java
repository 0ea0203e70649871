/*
 * Extends StoreBase with one public LinkedHashMap cache that keeps entries in insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class CacheMap extends StoreBase {
    public final LinkedHashMap cache = new LinkedHashMap();
}
