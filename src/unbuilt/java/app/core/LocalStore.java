/*
 * Wires a persistence layer's per-user stores into one local store. The constructor requires
 * started persistence and an even next target ID. It installs an in-memory reference set as the
 * reference delegate's pins, then calls changeUser, which rebuilds the user-bound index manager,
 * mutation queue, remote documents and local documents view.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class LocalStore {
    /**
     * Five minutes, i.e. 300 seconds.
     */
    public static final long TARGET_CACHE_TTL_SECONDS = TimeUnit.MINUTES.toSeconds(5);
    public IndexManager indexManager;
    public final ComposeEmpty clock;
    public MutationQueue mutationQueue;
    public LanguageItemBinding localDocuments;
    public final Persistence persistence;
    public LayoutCache remoteDocuments;
    public final com.google.firebase.firestore.local.c targetCache;
    public final TargetIdGenerator targetIdGenerator;
    public final HashMap targetsByQuery;
    public final ReferenceSet lruDelegate;
    public final SparseArray targetIdToQuery;

    public LocalStore(Persistence persistence, ComposeEmpty clock, Credential user) {
        Assert.hardAssert(persistence.isStarted(), "LocalStore was passed an unstarted persistence implementation");
        this.persistence = persistence;
        this.clock = clock;
        this.targetIdGenerator = persistence.getTargetIdGenerator();
        // The low bit must be 0: a next ID of 4 passes, 5 fails the assertion.
        Assert.hardAssert((targetIdGenerator.nextId & 1) == 0, "Cannot supply target ID from different generator ID");
        this.targetCache = persistence.getTargetCache();
        this.lruDelegate = new ReferenceSet(28);
        this.targetIdToQuery = new SparseArray();
        this.targetsByQuery = new HashMap();
        persistence.getReferenceDelegate().inMemoryPins = lruDelegate;
        // Runs last because it reads targetCache, assigned above.
        changeUser(user);
    }

    public final void changeUser(Credential user) {
        Persistence persistence = this.persistence;
        this.indexManager = persistence.getIndexManager(user);
        // The index manager is fetched first since the mutation queue is built with it.
        this.mutationQueue = persistence.getMutationQueue(user, this.indexManager);
        this.remoteDocuments = persistence.getRemoteDocuments(user);
        this.localDocuments = new LanguageItemBinding(this.targetCache, this.mutationQueue, this.remoteDocuments, this.indexManager);
        IndexManager indexManager = this.indexManager;
        // Keeps the target cache pointed at the current user's index manager.
        this.targetCache.c = indexManager;
        this.clock.getClass();
    }
}
