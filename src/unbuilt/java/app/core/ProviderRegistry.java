/*
 * Maps each provider's key to that provider in a concurrent map, and a later provider with an
 * equal key replaces the earlier one. DEFAULT_REGISTRY holds a MultiTypeSerializer and
 * BuiltinProvider.DEFAULT.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    public static final ProviderRegistry DEFAULT_REGISTRY;
    public final ConcurrentHashMap providers;

    static {
        MultiTypeSerializer multiTypeSerializer = new MultiTypeSerializer(11);
        DEFAULT_REGISTRY = new ProviderRegistry(multiTypeSerializer, BuiltinProvider.DEFAULT);
    }

    public ProviderRegistry(KeyedProvider... providerArr) {
        this.providers = new ConcurrentHashMap<>();
        for (KeyedProvider keyedProvider : providerArr) {
            this.providers.put(keyedProvider.getKey(), keyedProvider);
        }
    }
}
