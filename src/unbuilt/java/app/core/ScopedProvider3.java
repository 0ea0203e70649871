/*
 * Wraps a provider so its value is computed on the first successful get and then cached, using
 * double-checked locking on a sentinel object.
 */
package app.core;

public final class ScopedProvider3 implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile SourceProvider provider;
    public volatile Object cachedValue;

    public static ValueProvider of(SourceProvider source) {
        // An already scoped provider is returned unchanged, so it is never wrapped twice.
        if (source instanceof ScopedProvider3) {
            return (ScopedProvider3) source;
        }
        ScopedProvider3 scoped = new ScopedProvider3();
        scoped.cachedValue = UNINITIALIZED;
        scoped.provider = source;
        return scoped;
    }

    @Override
    public final Object get() {
        Object value = this.cachedValue;
        Object sentinel = UNINITIALIZED;
        if (value == sentinel) {
            synchronized (this) {
                value = this.cachedValue;
                // Re-checked under the lock so that only one thread calls the provider.
                if (value == sentinel) {
                    value = this.provider.get();
                    Object current = this.cachedValue;
                    // A recursive get during the provider call may already have stored a value; a
                    // different object then throws, while the identical object is accepted.
                    if (current != sentinel && current != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = value;
                    // The provider is dropped once a value is stored; a null value is cached too,
                    // since only the sentinel means unset.
                    this.provider = null;
                }
            }
        }
        return value;
    }
}
