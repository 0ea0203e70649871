/*
 * Pool provider that creates one pool object with argument 20 at construction, returns it from
 * getPool, and reports a fixed version string.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry implements PoolProvider {

    public final MiscHelpers pool;

    public ServiceRegistry() {
        this.pool = new MiscHelpers(20);
        new ConcurrentHashMap<>();
    }

    @Override
    public final String getVersion() {
        return "2.0.99";
    }

    @Override
    public final ObjectPool getPool() {
        return this.pool;
    }
}
