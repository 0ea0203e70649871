/*
 * Memoizing wrapper that caches the first result of the wrapped provider and returns that same
 * object afterwards. of returns an existing ScopedProvider2 as it is, so nothing is wrapped twice.
 * get reads the volatile instance field and takes the lock only while nothing is cached, so
 * concurrent first callers share one result.
 */
package app.core;

public final class ScopedProvider2 implements Listener3 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Listener3 provider;
    public volatile Object instance;

    public ScopedProvider2() {
    }

    public static ScopedProvider2 of(Observer2 observer2) {
        if ((Object) observer2 instanceof ScopedProvider2) {
            return (ScopedProvider2) (Object) observer2;
        }
        ScopedProvider2 scoped = new ScopedProvider2();
        scoped.instance = UNINITIALIZED;
        scoped.provider = observer2;
        return scoped;
    }

    @Override
    public final Object get() {
        Object t = this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            // double-checked lazy initialization
            synchronized (this) {
                t = this.instance;
                if (t == obj) {
                    t = this.provider.get();
                    Object object = this.instance;
                    // A provider that re-enters get on the same thread, which the reentrant lock
                    // allows, may already have set instance. The same value is accepted, while a
                    // different value is rejected as a circular dependency.
                    if (object != obj && object != t) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + object + " & " + t + ". This is likely due to a circular dependency.");
                    }
                    this.instance = t;
                    // Dropping the provider after caching lets it be collected, and later calls
                    // take the fast path without the lock.
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
