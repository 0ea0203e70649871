/*
 * Queues a PendingCall for the client's manager by sending a handler message, and keeps a set of
 * pending results with weak keys.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultDispatcher {

    /**
     * The set is backed by a WeakHashMap, so being in it does not stop a PendingCall from being
     * garbage-collected.
     */
    public static final Set<PendingCall> pendingResults = Collections.newSetFromMap(new WeakHashMap<>());
    public final ApiClient client;

    public ResultDispatcher(ApiClient client) {
        this.client = client;
    }

    /**
     * Dispatches a {@link PendingCall}.
     */
    public final PendingCall addCallback(PendingCall result) {
        // Once forced is true it stays true; otherwise it takes the Boolean from
        // BasePendingResult.k.
        result.forced = result.forced || (Boolean) BasePendingResult.k.get();
        ApiClient client = this.client;
        ApiManager manager = client.manager;
        ApiCall call = new ApiCall(result);
        AtomicInteger sequence = manager.sequence;
        // The queued call records the manager's sequence value at this moment.
        QueuedCall queued = new QueuedCall(call, sequence.get(), client);
        Handler handler = manager.handler;
        // Message code 4 carrying the queued call is handled later on the handler's thread, while
        // the same result object is returned at once.
        handler.sendMessage(handler.obtainMessage(4, queued));

        return result;
    }
}
