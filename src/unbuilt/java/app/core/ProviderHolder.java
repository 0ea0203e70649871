/*
 * Shared holder of an optional ServiceProvider kept in an AtomicReference; getProvider falls back
 * to one static default while nothing has been stored.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public static final ServiceProvider DEFAULT_PROVIDER = new ServiceProvider();

    public final AtomicReference reference = new AtomicReference<>();

    public final ServiceProvider getProvider() {
        ServiceProvider provider = (ServiceProvider) reference.get();
        return provider == null ? DEFAULT_PROVIDER : provider;
    }

}
