/*
 * One callback object that serves many library hooks at once: Firebase Remote Config, In-App
 * Messaging, Firestore index backfill, Functions, Play Integrity, camera and activity results.
 * Each instance stores a target object and a kind number. Each interface method casts the target
 * to the type it needs and, where it has several behaviors, switches on kind. The kind given at
 * construction must therefore match both the target's type and the interface the instance is
 * handed to, otherwise the cast throws ClassCastException. Methods with no switch ignore kind
 * entirely.
 */
package app.core;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.camera.view.PreviewView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.abt.AbtException;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;

import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.image.GalleryImagePicker;

public final class MultiCallback
        implements Continuation, DeferredCallback, ItemConsumer, FutureFunction, FrameListener, ViewListener,
        androidx.activity.result.ActivityResultCallback, CompleterResolver, ComponentCreator, ValueSupplier, SuccessContinuation, CallbackRegistrar,
        IoRunnable, PairFunction {
    /**
     * The object every callback method acts on. Its runtime type must be whatever the chosen
     * method and kind cast it to.
     */
    public final Object target;
    /**
     * The branch selector read by the methods that switch. In methods that switch, unlisted values
     * fall into the default branch.
     */
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binds a FunctionsCall with kind 0, which is the branch of then(Task) that gathers the auth
     * and token fetches.
     */
    public MultiCallback(FunctionsCall owner, CallOptions options) {
        this.kind = 0;
        this.target = owner;
    }

    @Override
    public void onResult(ValueProvider provider) {
        // Kind 28 stores the provided value as the analytics delegate. Any other kind subscribes a
        // ConfigUpdateListener to the default Remote Config component's subscription handler.
        switch (this.kind) {
            case 28 -> {
                AnalyticsDelegate owner = (AnalyticsDelegate) this.target;
                // getClass on a null target throws NullPointerException here, before the delegate
                // field is assigned.
                owner.getClass();
                owner.delegate = provider.get();
            }
            default -> {
                ConfigUpdateListener listener = (ConfigUpdateListener) this.target;
                SubscriptionHandler before =
                        ((RemoteConfigComponent) ((RemoteConfigInterop) provider.get())).getDefault().subscriptionHandler;
                ((Set) before.listeners).add(listener);
                // The cached configs are loaded asynchronously. On success, SubscriberCallback
                // runs on the handler's executor with the handler, the load task and this
                // listener.
                Task task = ((ConfigCacheClient) before.cacheClient).load();
                task.addOnSuccessListener((Executor) before.executor, new SubscriberCallback(1, before, task, listener));
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        }
    }

    @Override
    public void accept(Object object) {
        // Kind 1 shows a triggered in-app message, kinds 6 and 8 forward the value to a function,
        // and kind 11 registers trigger event names. Any other kind updates the test-device and
        // fresh-install state from a fetch response.
        switch (this.kind) {
            case 1 -> {
                InAppMessaging owner = (InAppMessaging) this.target;
                TriggeredMessage message = (TriggeredMessage) object;
                FirebaseInAppMessagingDisplay display = owner.display;
                // With no display registered, the triggered message is dropped without being
                // shown.
                if (display != null) {
                    InAppMessage protoContent = message.message;
                    DisplayCallbacksFactory clients = owner.callbacksFactory;
                    // A fresh DisplayCallbacks is built for each message from the factory's shared
                    // clients plus this message's content and triggering event.
                    display.displayMessage(
                            protoContent,
                            new DisplayCallbacks(
                                    (ImpressionStorage) clients.impressionStorage,
                                    (AppClock) clients.clock,
                                    (RateLimiterClient) clients.rateLimiter,
                                    (CampaignCache) clients.campaignCache,
                                    (RateLimit) clients.rateLimit,
                                    (MetricsLogger) clients.metricsLogger,
                                    (DataCollectionHelper) clients.dataCollection,
                                    protoContent,
                                    message.triggeringEvent));
                }
            }
            case 6 -> ((ResultFunction) this.target).invoke(object);
            case 8 -> ((EventFunction) this.target).invoke(object);
            case 11 -> {
                CampaignEventsManager owner = (CampaignEventsManager) this.target;
                FetchResponse snapshot = (FetchResponse) object;
                owner.getClass();
                // Collects distinct, non-empty trigger event names across every campaign in the
                // fetch. For example, two campaigns triggered by the same event contribute one
                // name.
                HashSet<String> campaignIds = new HashSet<>();
                Iterator iterator = snapshot.getMessages().iterator();
                while (iterator.hasNext()) {
                    Iterator iterator2 = ((Campaign) iterator.next()).getTriggers().iterator();
                    while (iterator2.hasNext()) {
                        Trigger messageToEval = (Trigger) iterator2.next();
                        if (TextUtils.isEmpty(messageToEval.getEvent().getName())) {
                            continue;
                        }
                        campaignIds.add(messageToEval.getEvent().getName());
                    }
                }
                // More than 50 names only adds an info log. The full set is still registered
                // below.
                if (campaignIds.size() > 50) {
                    FiamLog.info();
                }
                campaignIds.toString();
                FiamLog.debug();
                owner.analyticsHandle.registerEventNames(campaignIds);
            }
            default -> {
                TestDeviceHelper owner = (TestDeviceHelper) this.target;
                FetchResponse snapshot = (FetchResponse) object;
                TaggedHolder deviceStorage = (TaggedHolder) owner.storage;
                // Once the device is known to be a test device, later fetches change nothing.
                if (owner.isTestDevice) {
                    return;
                }
                // The fresh-install flag lasts for five fetches. A count going from 4 to 5 clears
                // the flag and persists fresh_install as false.
                if (owner.isFreshInstall) {
                    owner.fetchCount = owner.fetchCount + 1;
                    if (owner.fetchCount >= 5) {
                        owner.isFreshInstall = false;
                        deviceStorage.storeBoolean("fresh_install", false);
                    }
                }
                Iterator iterator = snapshot.getMessages().iterator();
                while (iterator.hasNext()) {
                    Campaign campaign = (Campaign) iterator.next();
                    // The first test campaign found marks the device and persists test_device as
                    // true. The return ends the scan, so the remaining campaigns are not examined.
                    if (campaign.isTestCampaign()) {
                        owner.isTestDevice = true;
                        deviceStorage.storeBoolean("test_device", true);
                        FiamLog.info();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public ListenableFuture apply(Object object) {
        // Kind 23 returns a future from the camera view owner. Other kinds pass the input to an
        // Invokable and cast its result to a ListenableFuture.
        switch (this.kind) {
            case 23 -> {
                androidx.camera.view.a_2 owner = (androidx.camera.view.a_2) this.target;
                Void ignored = (Void) object;
                return owner.d.h();
            }
            default -> {
                Invokable invokable = (Invokable) this.target;
                // Throws if the wrapped function is null, before it is invoked.
                Checks.checkParameterNotNull(invokable, "$tmp0");
                return (ListenableFuture) invokable.invoke(object);
            }
        }
    }

    @Override
    public void onUpdate(ImageFrame frame) {
        ((ImageFrameProcessor) this.target).onUpdate(frame);
    }

    @Override
    public void onViewShown(InAppView baseFiam) {
        // The display count is raised under the owner's lock, so concurrent shows each count once,
        // and the view is shown after the lock is released.
        Owner owner = (Owner) this.target;
        synchronized (owner.lock) {
            owner.displayCount += 1;
        }
        owner.show(baseFiam);
    }

    public void onCameraStateChanged(CameraState state) {
        PreviewView view = (PreviewView) this.target;
        // Only a closed camera state goes further, and then a level-5 log is written only when
        // view.h is set.
        if (!(state instanceof ClosedState)) {
            int i = PreviewView.q;
            return;
        }
        if (view.h != null) {
            Logger2.log(5, "CameraController");
        }
    }

    @Override
    public void onActivityResult(Object object) {
        switch (this.kind) {
            case 10 -> {
                // The crop-screen result of a gallery scan; its handling lives in CropResultCallback.
                new qr.barcode.scanner.image.CropResultCallback((qr.barcode.scanner.image.ImageProcessManager) this.target).onActivityResult((ActivityResult) object);
            }
            default -> {
                // MainActivity's resultLauncher callback; its handling lives in MainActivityResultCallback.
                new MainActivityResultCallback((MainActivity) this.target).onActivityResult((ActivityResult) object);
            }
        }
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        // Kind 4 hands the completer to a task on the owner's executor and labels it
        // triggerAePrecapture. Other kinds hand it to a task on the default camera executor.
        switch (this.kind) {
            case 4 -> {
                Handler2 owner = (Handler2) this.target;
                owner.executor.execute(new SwitchRunnable(3, owner, completer));
                return "triggerAePrecapture";
            }
            default -> {
                ObservableHolder owner = (ObservableHolder) this.target;
                CameraExecutors
                        .defaultExecutor()
                        .execute(new SwitchRunnable(15, owner, completer));
                // The label is the owner's string plus the current uptime in milliseconds, for
                // example "owner [fetch@12345]".
                return owner + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
        }
    }

    @Override
    public Object create(GrpcClient client) {
        // Delegates component creation to the registrar's static factory, passing the registrar
        // and the client.
        return FirebaseInAppMessagingRegistrar.a(
                (FirebaseInAppMessagingRegistrar) this.target, client);
    }

    @Override
    public Object get() {
        // Backfills index entries across collection groups taken from the index queue, within a
        // budget of maxDocumentsToProcess documents, and returns the number of documents it
        // processed. The variable i holds the remaining budget and is reduced by each group's
        // document count.
        IndexBackfiller update = (IndexBackfiller) this.target;
        IndexManagerHolder indexManager = update.indexManagerHolder;
        IndexManager manager = indexManager.persistence.indexManager;
        HashSet<String> set = new HashSet<>();
        int maxEntries = update.maxDocumentsToProcess;
        int i = maxEntries;
        while (true) {
            // Stops once the budget is spent.
            if (i <= 0) {
                break;
            }
            Assertions.check(manager.started, "IndexManager not started");
            // peek does not remove the entry. A null queue head, or a group already handled in
            // this call, ends the loop through the return below.
            FieldIndex peeked = (FieldIndex) manager.nextIndexQueue.peek();
            String collectionGroup = peeked != null ? peeked.collectionGroup : null;
            // The set ensures that no collection group is processed twice in one call, even if it
            // is still at the head of the queue after its indexes are updated.
            if (collectionGroup != null && !set.contains(collectionGroup)) {
                GrpcLog.debug("IndexBackfiller", "Processing collection: %s", collectionGroup);
                IndexManager collectionGroupManager = indexManager.persistence.indexManager;
                LanguageItemBinding steps = update.localStoreHolder.localStore.localDocuments;
                Collection oldest = collectionGroupManager.getFieldIndexes(collectionGroup);
                Assertions.check(!oldest.isEmpty(), "minOffset was called for collection without indexes");
                Assertions.check(
                        !oldest.isEmpty(),
                        "Found empty index group when looking for least recent index offset.");
                // Finds the smallest offset among the group's indexes, paired with the largest
                // batch id seen among them. Example: offsets (t1, k1, batch 3) and (t0, k2, batch
                // 7), with t0 earlier, give the offset (t0, k2, 7).
                Iterator list = oldest.iterator();
                IndexOffset ans = ((FieldIndex) list.next()).indexState.offset;
                int batch = ans.largestBatchId;
                while (list.hasNext()) {
                    FieldIndex group = (FieldIndex) list.next();
                    IndexOffset current = group.indexState.offset;
                    if (current.compareTo(ans) < 0) {
                        ans = current;
                    }
                    batch = Math.max(current.largestBatchId, batch);
                }
                SnapshotVersion ts = ans.readTime;
                DocumentKey key = ans.documentKey;
                IndexOffset offset = new IndexOffset(ts, key, batch);
                com.google.firebase.firestore.local.c local =
                        (com.google.firebase.firestore.local.c) steps.remoteDocumentCache;
                IndexManager mgr = local.c;
                Assertions.check(mgr.started, "IndexManager not started");
                ArrayList parents = new ArrayList<>();
                // Looks up every parent path registered for the collection group and decodes each
                // from its stored encoding.
                LayoutCache o = mgr.db.prepare("SELECT parent FROM collection_parents WHERE collection_id = ?");
                o.bind(collectionGroup);
                Cursor c = o.cursor();
                // On failure the cursor is closed and any close error is attached as suppressed
                // before rethrowing. On success the cursor is closed after the loop.
                try {
                    while (c.moveToNext()) {
                        parents.add(EncodedPath.decode(c.getString(0)));
                    }
                } catch (Throwable e) {
                    if (c != null) {
                        try {
                            c.close();
                        } catch (Throwable e2) {
                            e.addSuppressed(e2);
                        }
                    }
                    throw e;
                }
                c.close();
                // Appends the collection id to each parent path to form the full collection paths
                // to query.
                ArrayList paths = new ArrayList<>(parents.size());
                Iterator it = parents.iterator();
                while (it.hasNext()) {
                    paths.add((ResourcePath) ((ResourcePath) it.next()).append(collectionGroup));
                }

                Map matches;
                // With no paths the result is empty. Fewer than 100 paths (size times 9 below 900)
                // are queried in one call. Larger sets are queried in chunks of 100, for example
                // 250 paths as 0–99, 100–199 and 200–249.
                if (paths.isEmpty()) {
                    matches = Collections.EMPTY_MAP;
                } else if (paths.size() * 9 < 900) {
                    matches = local.e(paths, offset, i, null, null, null);
                } else {
                    matches = new HashMap<>();
                    for (int group = 0; group < paths.size(); group += 100) {
                        matches.putAll(
                                local.e(
                                        paths.subList(group, Math.min(paths.size(), group + 100)),
                                        offset,
                                        i,
                                        null,
                                        null,
                                        null));
                    }
                    OffsetComparator comp = IndexOffset.COMPARATOR;
                    SortOrder order = SortHelper.DEFAULT;
                    // The merged chunk results can exceed the budget, so they are sorted with the
                    // offset comparator and only the first i are kept. For example, 40 matches
                    // against a budget of 30 keep the first 30.
                    if (matches.size() > i) {
                        ArrayList entryList = new ArrayList(matches.entrySet());
                        Collections.sort(entryList, new ComparatorAdapter(comp, 8));
                        Map newMap = new HashMap();
                        for (int index = 0; index < i; index++) {
                            newMap.put(
                                    ((Map.Entry) entryList.get(index)).getKey(),
                                    ((Map.Entry) entryList.get(index)).getValue());
                        }
                        matches = newMap;
                    }
                }
                // Overlays are read only while budget remains after the remote documents.
                int remaining = i - matches.size();
                int batchId = offset.largestBatchId;
                Map layouts;
                if (remaining > 0) {
                    int count = i - matches.size();
                    LayoutCache overlayCache = (LayoutCache) steps.overlayCache;
                    overlayCache.getClass();
                    layouts = new HashMap();
                    String[] collectionPath = new String[1];
                    String[] documentId = new String[1];
                    int[] batch2 = new int[1];
                    TaskQueue read = new TaskQueue();
                    Database db = (Database) overlayCache.db;
                    // The first query reads up to count overlays newer than the starting batch, in
                    // batch, path and document order. The row processor records the last row's
                    // batch, path and id into the one-element arrays.
                    LayoutCache statement =
                            db.prepare(
                                    "SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                    statement.bind(
                            ((String) overlayCache.uid),
                            collectionGroup,
                            Integer.valueOf(batchId),
                            count);
                    OverlayRowProcessor viewDoc =
                            new OverlayRowProcessor(overlayCache, batch2, collectionPath, documentId, read, layouts);
                    statement.forEach(viewDoc);
                    // If any row was read, the second query fetches the overlays in that same last
                    // batch that sort after the last path and document, so the LIMIT never splits
                    // a batch. The queued work is drained afterwards.
                    if (collectionPath[0] != null) {
                        LayoutCache bound =
                                db.prepare(
                                        "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                        bound.bind(
                                (String) overlayCache.uid,
                                collectionGroup,
                                collectionPath[0],
                                collectionPath[0],
                                documentId[0],
                                Integer.valueOf(batch2[0]));
                        Cursor cur = bound.cursor();
                        try {
                            while (cur.moveToNext()) {
                                overlayCache.processOverlayRow(read, layouts, cur);
                            }
                        } catch (Throwable e) {
                            if (cur != null) {
                                try {
                                    cur.close();
                                } catch (Throwable e2) {
                                    e.addSuppressed(e2);
                                }
                            }
                            throw e;
                        }
                        cur.close();
                        read.drain();
                    }
                } else {
                    layouts = new HashMap();
                }

                // Tracks the highest overlay batch id, which stays -1 when there are no overlays.
                int batch22 = -1;
                for (Overlay entry : (Collection<Overlay>) layouts.values()) {
                    // An overlay whose document was not already matched adds one. A patch mutation
                    // loads the remote document by key, and other mutations use a_2.j for the key.
                    if (!matches.containsKey(entry.mutation.key)) {
                        Mutation doc = entry.mutation;
                        DocumentKey key2 = doc.key;
                        com.google.firebase.firestore.model.a_2 objDoc =
                                doc instanceof PatchMutation
                                        ? ((com.google.firebase.firestore.local.c) steps.remoteDocumentCache).c(key2)
                                        : com.google.firebase.firestore.model.a_2.j(key2);
                        matches.put(key2, objDoc);
                    }
                    batch22 = Math.max(batch22, entry.largestBatchId);
                }

                // Overlays are recalculated for every matched key before the views are computed
                // from the matches and overlays.
                steps.recalculateOverlays(layouts, matches.keySet());
                DocumentsResult read2 =
                        DocumentsResult.of(batch22, steps.computeViews(matches, layouts, Collections.EMPTY_SET));
                DocumentMap collected = read2.documents;
                // Index entries are written for the computed documents, and the offset then
                // advances to the greatest read time and key among them.
                collectionGroupManager.updateIndexEntries(collected);
                Iterator documentIt = collected.iterator();
                while (documentIt.hasNext()) {
                    com.google.firebase.firestore.model.a_2 doc2 =
                            (com.google.firebase.firestore.model.a_2)
                                    ((Map.Entry) documentIt.next()).getValue();
                    IndexOffset none = IndexOffset.NONE;
                    IndexOffset entryOffset =
                            new IndexOffset(doc2.d, doc2.a, -1);
                    if (entryOffset.compareTo(offset) > 0) {
                        offset = entryOffset;
                    }
                }

                // The new batch id is the larger of the overlay batch and the starting batch.
                // Example: start 7 with overlays up to 9 gives 9, and start 7 with no overlays
                // (-1) keeps 7.
                int newOffset = Math.max(read2.batchId, batchId);
                IndexOffset updated =
                        new IndexOffset(offset.readTime, offset.documentKey, newOffset);

                Object[] params = new Object[1];
                params[0] = updated;
                GrpcLog.debug("IndexBackfiller", "Updating offset: %s", params);
                Assertions.check(collectionGroupManager.started, "IndexManager not started");
                // The sequence number is raised once per group and stamped on every index in the
                // group, persisted with REPLACE INTO and then updated in memory.
                collectionGroupManager.sequenceNumber = collectionGroupManager.sequenceNumber + 1;
                Iterator it2 = collectionGroupManager.getFieldIndexes(collectionGroup).iterator();
                while (it2.hasNext()) {
                    FieldIndex oldGroup = (FieldIndex) it2.next();
                    Object[] updateParams = new Object[7];
                    IndexState offsetResult =
                            new IndexState(
                                    collectionGroupManager.sequenceNumber,
                                    updated);
                    FieldIndex newGroup =
                            new FieldIndex(oldGroup.indexId, oldGroup.collectionGroup, oldGroup.segments, offsetResult);
                    Database db2 = collectionGroupManager.db;
                    updateParams[0] = oldGroup.indexId;
                    updateParams[1] = collectionGroupManager.uid;
                    updateParams[2] = collectionGroupManager.sequenceNumber;
                    SnapshotVersion postVal = updated.readTime;
                    updateParams[3] = postVal.timestamp.seconds;
                    updateParams[4] = postVal.timestamp.nanoseconds;
                    DocumentKey docKey = updated.documentKey;
                    updateParams[5] = EncodedPath.encode(docKey.path);
                    updateParams[6] = updated.largestBatchId;
                    db2.execute(
                            "REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                            updateParams);
                    collectionGroupManager.updateFieldIndex(newGroup);
                }

                // The documents processed are charged to the budget, and the group is marked as
                // done.
                i -= collected.size();
                set.add(collectionGroup);
                continue;
            }

            // Returns the count processed as the budget minus what remains. For example, a budget
            // of 50 with groups of 20 and 30 documents returns 50.
            return Integer.valueOf(maxEntries - i);
        }

        return Integer.valueOf(maxEntries - i);
    }

    @Override
    public void register(PendingConfigListener fetchCallback) {
        ((HandlerSlot) ((DeferredRegistration) this.target).slot).handler =
                new MultiCallback(fetchCallback, 27);
    }

    @Override
    public void run() throws IOException {
        // Kind 15 closes the resource. Other kinds move the request from state 1 to state 4
        // atomically, so onResponseStarted fires at most once and only from state 1.
        switch (this.kind) {
            case 15 -> ((CloseableResource) this.target).close();
            default -> {
                Session owner = (Session) this.target;
                Redirector req = owner.request;
                if (req.state.compareAndSet(1, 4)) {
                    owner.callback.onResponseStarted(req, req.responseInfo);
                }
            }
        }
    }

    @Override
    public Task then(Object object) {
        IntegrityTokenProvider owner = (IntegrityTokenProvider) this.target;
        IntegrityNonce nonce = (IntegrityNonce) object;
        // Requests an integrity token using the nonce's value. The cloud project number is parsed
        // as a long, and a non-numeric value throws NumberFormatException before any request is
        // made.
        return owner.integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                        .setCloudProjectNumber(Long.parseLong(owner.cloudProjectNumber))
                        .setNonce(nonce.value)
                        .build());
    }

    @Override
    public Object apply(Object p0, Object p1) {
        BiInvokable function = (BiInvokable) this.target;
        // Both arguments are null-checked before the function runs, and its result is cast to an
        // ArrayList.
        Checks.checkParameterNotNull(p0, "p0");
        Checks.checkParameterNotNull(p1, "p1");
        return (ArrayList) function.invoke(p0, p1);
    }

    @Override
    public Object then(Task view) throws Exception {
        // Kind 0 builds the call context from auth and token fetches, kind 3 finishes a config
        // activation, and the default branch reads a registration token from a result bundle.
        switch (this.kind) {
            case 0 -> {
                FunctionsCall owner = (FunctionsCall) this.target;
                Checks.checkParameterNotNull(view, "it");
                ContextProvider creator = owner.contextProvider;
                Executor executor = creator.executor;
                AuthProvider authService = (AuthProvider) creator.authProvider.get();
                Task authFetch;
                // A missing auth provider becomes an already-completed null task, so whenAll below
                // can still complete.
                if (authService == null) {
                    authFetch = Tasks.forResult(null);
                    Checks.checkExpressionNotNull(authFetch, "forResult(...)");
                } else {
                    authFetch = authService.getToken(false).continueWith(executor, new TaskResultMapper(14));
                    Checks.checkExpressionNotNull(authFetch, "continueWith(...)");
                }

                TokenSource themeService = (TokenSource) creator.tokenSourceProvider.get();
                Task themeFetch;
                if (themeService == null) {
                    themeFetch = Tasks.forResult(null);
                    Checks.checkExpressionNotNull(themeFetch, "forResult(...)");
                } else {
                    Task theme = ((TokenSourceImpl) themeService).getToken(false);
                    Checks.checkNotNull(theme);
                    themeFetch = theme.onSuccessTask(executor, new TokenMapper(creator));
                    Checks.checkExpressionNotNull(themeFetch, "onSuccessTask(...)");
                }

                // Waits for both fetches. CombinedResult then builds the result from the two tasks
                // and the context provider on the same executor.
                return Tasks.whenAll(authFetch, themeFetch)
                        .onSuccessTask(executor, new CombinedResult(7, authFetch, creator, themeFetch));
            }
            case 3 -> {
                RemoteConfig owner = (RemoteConfig) this.target;

                // A failed activation task returns false and leaves the caches unchanged.
                if (view.isSuccessful()) {
                    ConfigCacheClient fetchedConfigsCache = owner.fetchedConfigs;
                    synchronized (fetchedConfigsCache) {
                        // The fetched configs are now the activated ones: the fetched cache entry
                        // is replaced with a null result and its file is deleted.
                        fetchedConfigsCache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient cacheFileClient = fetchedConfigsCache.storageClient;
                    // The fetched-config file is deleted under the storage client's lock.
                    synchronized (cacheFileClient) {
                        cacheFileClient.context.deleteFile(cacheFileClient.fileName);
                    }
                    ConfigContainer configContainer = (ConfigContainer) view.getResult();
                    if (configContainer != null) {
                        JSONArray abtExperiments = configContainer.abtExperiments;
                        AbtManager abtListener = owner.abtManager;
                        // Experiments are replaced only when an ABT manager exists. A JSON parse
                        // failure is logged, and an AbtException is caught with no further action.
                        if (abtListener != null) {
                            try {
                                abtListener.replaceAllExperiments(RemoteConfig.parseExperiments(abtExperiments));
                            } catch (JSONException jsonException) {
                                Log.e(
                                        "FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.",
                                        jsonException);
                            } catch (AbtException abtException) {
                            }
                        }

                        SubscriptionHandler handlerBefore = owner.subscriptionHandler;
                        try {
                            // The rollouts state is built once and handed to each subscribed
                            // listener on the handler's executor. A failure while building it
                            // skips every notification.
                            RolloutsState configBefore =
                                    ((RolloutsStateFactory) handlerBefore.stateFactory).create(configContainer);
                            for (ConfigUpdateListener listenerBefore : (Set<ConfigUpdateListener>) handlerBefore.listeners) {
                                ((Executor) handlerBefore.executor)
                                        .execute(new ListenerNotifier(listenerBefore, configBefore, 0));
                            }
                        } catch (FirebaseRemoteConfigException configException) {
                        }
                    } else {
                        Log.e(
                                "FirebaseRemoteConfig",
                                "Activated configs written to disk are null.");
                    }
                    // Returns true even when the activated container was null, after logging it.
                    return true;
                } else {
                    return false;
                }
            }
            default -> {
                GrpcClient owner = (GrpcClient) this.target;
                // getResult rethrows an IOException held by the task. A null bundle becomes
                // SERVICE_NOT_AVAILABLE.
                Bundle extras = (Bundle) view.getResult(IOException.class);
                if (extras == null)
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                // The token is registration_id, or else the unregistered value. With neither
                // present, an error of RST becomes INSTANCE_ID_RESET, any other error text becomes
                // the exception message, and no error at all gives SERVICE_NOT_AVAILABLE.
                String token = extras.getString("registration_id");
                if (token == null) {
                    token = extras.getString("unregistered");
                    if (token == null) {
                        String error = extras.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        extras.toString();
                        Throwable z = new Throwable();
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
        }
    }
}
