/*
 * Runnable that, depending on type, either returns an AdManager's current loader to its cache or
 * releases the manager.
 */
package app.core;

public final class PoolReturnTask implements Runnable {
    public final int type;
    public final AdManager pool;

    public PoolReturnTask(AdManager adManager, int kind) {
        this.type = kind;
        this.pool = adManager;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AdManager adManager = this.pool;
                String tag = adManager.tag;
                if (adManager.cache != null) {
                    BaseAdLoader baseAdLoader = adManager.currentLoader();
                    if (baseAdLoader != null) {
                        // The returned flag makes this a one-time hand-back, so a second run only
                        // logs. The loader's cache field is set before put, and nothing happens
                        // when the manager has no cache or no current loader.
                        if (!adManager.returned) {
                            DebugLog.log(tag + " cache return to " + adManager.cache);
                            adManager.returned = true;
                            baseAdLoader.cache = adManager.cache;
                            baseAdLoader.cache.put(baseAdLoader);
                        } else {
                            DebugLog.log(tag + " already returned");
                        }
                    }
                }
                return;
            }
            default: {
                this.pool.release();
                return;
            }
        }
    }
}
