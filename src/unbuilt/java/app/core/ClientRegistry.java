/*
 * Holds a context, three value providers and state shared across threads: a volatile status
 * starting at 0, a listener list, a lock object and a volatile pending request starting null.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ClientRegistry
{
    public final Context context;
    public final ValueProvider primaryStore;
    public final ValueProvider secondaryStore;
    public final ValueProvider tertiaryStore;
    public volatile int status;
    /**
     * Copy-on-write lets the list be iterated while listeners are added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    public final Object lock;
    public volatile RequestHandle pendingRequest;

    public ClientRegistry(Context context, ValueProvider primaryStore, ValueProvider secondaryStore, ValueProvider tertiaryStore)
    {
        status = 0;
        listeners = new CopyOnWriteArrayList();
        lock = new Object();
        pendingRequest = null;
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
    }
}
