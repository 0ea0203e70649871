/*
 * Keeps a resource cache consistent with the device configuration. On a configuration change it
 * evicts entries whose referents were collected or whose resources depend on the changed settings,
 * then records the new configuration. On low-memory or trim callbacks it empties the cache.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ResourceConfigListener implements ComponentCallbacks2 {

    public final Configuration lastConfiguration;
    public final ResourceCache resourceCache;

    public ResourceConfigListener(Configuration lastConfiguration, ResourceCache resourceCache) {
        this.lastConfiguration = lastConfiguration;
        this.resourceCache = resourceCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        Configuration configuration = this.lastConfiguration;
        // updateFrom returns the bitmask of fields that differ. It must run before setTo so the
        // difference is taken against the previous configuration.
        int keep = configuration.updateFrom(newConfiguration);
        Iterator iterator = resourceCache.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            WeakReference reference = (WeakReference) ((Map.Entry) iterator.next()).getValue();
            Object res = reference.get();
            // Drop entries that were collected or whose resources depend on the changed configuration.
            if (res != null) {
                if (!Configuration.needNewResources(keep, ((CachedResources) res).configChanges)) continue;
            }
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the map.
            iterator.remove();
        }
        // Overwrites the stored configuration fully, so the next change is diffed against this
        // one.
        configuration.setTo(newConfiguration);
    }

    @Override
    public final void onLowMemory() {
        resourceCache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        // The trim level is not examined, so every level clears the whole cache.
        resourceCache.entries.clear();
    }
}
