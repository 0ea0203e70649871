/*
 * Resolves a flag value through a chain of fallbacks. An explicit override wins; if
 * MarkdownTypes.cache is null the default is returned; on the main thread the last cached value is
 * returned. Off the main thread, every flag in FlagList.all is first refreshed from its supplier
 * under REFRESH_LOCK. Then this flag is fetched directly, falling back to the default if it has no
 * supplier or the supplier throws.
 */
package app.core;

import java.util.List;

public final class FlagCache {
    public static final Object REFRESH_LOCK = new Object();
    public final Object lock = new Object();
    public volatile Object cachedValue = null;
    public final String name;
    public final Object defaultValue;
    public final KeyManager supplier;

    public FlagCache(String name, Object defaultValue, KeyManager supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object override) {
        synchronized (this.lock) {
        }
        if (override != null) {
            return override;
        }
        if (MarkdownTypes.cache == null) {
            return this.defaultValue;
        }
        synchronized (REFRESH_LOCK) {
            if (ThreadChecks.isMainThread()) {
                // The main thread never calls a supplier, and a flag never refreshed reads as its
                // default.
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // Off the main thread every registered flag is refreshed from its supplier
        try {
            for (FlagCache flagCache : (List<FlagCache>) FlagList.all) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // A supplier that throws IllegalStateException leaves that flag's cached value
                // null, which reads as its default.
                Object fetched = null;
                try {
                    KeyManager keyManager = flagCache.supplier;
                    if (keyManager != null) {
                        fetched = keyManager.fetch();
                    }
                } catch (IllegalStateException unused) {
                }
                synchronized (REFRESH_LOCK) {
                    flagCache.cachedValue = fetched;
                }
            }
        } catch (SecurityException unused2) {
        }
        KeyManager keyManager2 = this.supplier;
        if (keyManager2 != null) {
            try {
                return keyManager2.fetch();
            } catch (SecurityException | IllegalStateException unused3) {
            }
        }
        return this.defaultValue;
    }
}
