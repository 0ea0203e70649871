/*
 * Computes a value on the first get by calling the wrapped Provider2 once, then returns that
 * cached value on every later call.
 */
package app.core;

public final class LazySupplier implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 initializer;
    public volatile Object value = UNINITIALIZED;

    public LazySupplier(Provider2 provider) {
        this.initializer = provider;
    }

    @Override
    public final Object get() {
        Object local = this.value;
        // Double-checked locking: the volatile read skips the lock once a value is set, and the
        // re-read under the lock stops two threads from both running the provider.
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = this.value;
                if (local == UNINITIALIZED) {
                    Provider2 provider = this.initializer;
                    // If the provider throws, value stays UNINITIALIZED, so the next get calls the
                    // provider again.
                    Object provided = provider.get();
                    this.value = provided;
                    // Clearing the reference lets the provider be garbage-collected after its
                    // single use.
                    this.initializer = null;
                    return provided;
                }
            }
        }
        return local;
    }
}
