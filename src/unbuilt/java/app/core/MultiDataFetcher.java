/*
 * Loads data by trying fetchers in list order. The current fetcher gets this object as its
 * callback: a non-null result goes straight to the caller's callback, while a failure or null
 * result moves on to the next fetcher. Failures are added to a list taken from exceptionListPool,
 * and cleanup returns that list to the pool. After cancel, failures and null results neither
 * advance nor report.
 */
package app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

public final class MultiDataFetcher implements Fetcher, FetchCallback {
    public Priority priority;
    public FetchCallback callback;
    public List exceptions;
    public boolean cancelled;
    public final Pool exceptionListPool;
    public final ArrayList fetchers;
    public int currentIndex;

    /**
     * Rejecting an empty list lets getDataClass, getDataSource and loadData index into the list
     * without a size check.
     */
    public MultiDataFetcher(ArrayList fetchers, Pool createPool) {
        this.exceptionListPool = createPool;
        if (!fetchers.isEmpty()) {
            this.fetchers = fetchers;
            this.currentIndex = 0;
            return;
        }
        throw new IllegalArgumentException("Must not be empty.");
    }

    @Override
    public final Class getDataClass() {
        return ((Fetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.exceptionListPool.release(list);
        }
        this.exceptions = null;
        ArrayList fetchers = this.fetchers;
        int size = fetchers.size();
        int index = 0;
        while (index < size) {
            Object fetcher = fetchers.get(index);
            index++;
            ((Fetcher) fetcher).cleanup();
        }
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        List list = this.exceptions;
        Checks.checkNotNullWithMessage(list, "Argument must not be null");
        ((List) list).add(exception);
        startNextOrFail();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        ArrayList fetchers = this.fetchers;
        int size = fetchers.size();
        int index = 0;
        while (index < size) {
            Object fetcher = fetchers.get(index);
            index++;
            ((Fetcher) fetcher).cancel();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return ((Fetcher) this.fetchers.get(0)).getDataSource();
    }

    /**
     * Runs on the caller's first request and again from startNextOrFail for each fallback, taking
     * a fresh exceptions list from the pool each time.
     */
    @Override
    public final void loadData(Priority priority, FetchCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.exceptionListPool.acquire();
        ((Fetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // A cancel that arrived while the child was starting is repeated here so that it reaches
        // every fetcher.
        if (this.cancelled) {
            cancel();
        }
    }

    @Override
    public final void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            startNextOrFail();
        }
    }

    // Moves on to the next fetcher, or reports all collected failures once none is left.
    public final void startNextOrFail() {
        if (!this.cancelled) {
            int index = this.currentIndex;
            ArrayList fetchers = this.fetchers;
            if (index < fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.priority, this.callback);
                return;
            }
            Checks.checkNotNull(this.exceptions);
            // Example: with three fetchers, failures at index 0 and 1 advance currentIndex; at
            // index 2, which equals size - 1, the failure is reported instead. The copy keeps the
            // causes intact after cleanup releases the pooled list.
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }
}
