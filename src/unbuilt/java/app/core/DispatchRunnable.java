/*
 * One Runnable class that carries a payload and an int kind. When run, it casts the payload to the
 * type that kind expects and performs one short action on it, for example closing a zip stream,
 * updating an animation layer, collecting garbage, marking a connection offline, sending lifecycle
 * pause and stop events, rebuilding overlays during a migration, saving a queue to preferences, or
 * writing a user id or key data. The payload must match the kind, or the cast throws
 * ClassCastException. Any kind without its own case, such as 10, falls to the default branch,
 * which treats the payload as a welcome page holder.
 */
package app.core;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceProcessorNode$Out;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.compose.material.ripple.RippleHostView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle$Event;
import androidx.webkit.WebViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.util.AsyncQueue$TimerId;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import qr.barcode.scanner.widgets.VipBannerView;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ZipStreams.closeQuietly((ZipInputStream) payload);
                return;
            }
            case 1: {
                final com.airbnb.lottie.b_2 drawable = (com.airbnb.lottie.b_2) payload;
                Semaphore semaphore = drawable.N;
                AnimationLayer layer = drawable.p;
                if (layer == null) {
                    return;
                }
                try {
                    // Holding the permit keeps the progress update from running alongside other
                    // code that takes the same semaphore.
                    semaphore.acquire();
                    layer.setProgress(drawable.b.a());
                } catch (InterruptedException ignored) {
                } catch (Throwable error) {
                    // Any failure other than interruption releases the permit before rethrowing,
                    // so the error does not leave it held.
                    semaphore.release();
                    throw error;
                }
                semaphore.release();
                return;
            }
            case 2: {
                ((PendingAction) payload).perform();
                return;
            }
            case 3: {
                com.google.zxing.qrcode.encoder.c scheduler = (com.google.zxing.qrcode.encoder.c) payload;
                LocalDataStore localStore = (LocalDataStore) scheduler.d;
                GarbageCollector garbageCollector = (GarbageCollector) scheduler.e;
                // The whole collection runs inside one persistence transaction.
                GcResults results = (GcResults) localStore.persistence.runTransaction("Collect garbage", new StoreCallable(0, localStore, garbageCollector));
                scheduler.b = true;
                long delay = GarbageCollector.GC_DELAY_MS;
                // Reschedules the next collection on the same runnable.
                ((BackoffPolicy) scheduler.c).enqueueAfterDelay(AsyncQueue$TimerId.GARBAGE_COLLECTION, delay, new DispatchRunnable(scheduler, 3));
                return;
            }
            case 4: {
                MaterialButton.a((MaterialButton) payload);
                return;
            }
            case 5: {
                ((LanguageItemBinding) payload).refresh(true);
                return;
            }
            case 6: {
                OnlineStateTracker tracker = (OnlineStateTracker) payload;
                // The stored timer is cleared first, so the tracker no longer holds a reference to
                // the timer that has just fired.
                tracker.timer = null;
                boolean wasUnknown = (OnlineState) tracker.state == OnlineState.UNKNOWN;
                // The timer is expected to fire only while the state is still UNKNOWN, so that
                // condition and its message go to Assertions.check before the state changes.
                Assertions.check(wasUnknown, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.logOfflineWarning("Backend didn't respond within 10 seconds\n");
                // The move to OFFLINE happens only after the warning has been logged.
                tracker.updateState(OnlineState.OFFLINE);
                return;
            }
            case 7: {
                ((ActionHandler) payload).handle();
                return;
            }
            case 8: {
                ((androidx.camera.core.c) payload).q();
                return;
            }
            case 9: {
                LifecycleCounter counter = (LifecycleCounter) payload;
                LifecycleEventSink registry = counter.registry;
                // ON_PAUSE goes out only when the resumed count is zero, and pauseSent records
                // that it was sent. ON_STOP then needs a zero started count and a recorded pause,
                // so stop is never sent before a pause.
                if (counter.resumedCount == 0) {
                    counter.pauseSent = true;
                    registry.handleEvent(Lifecycle$Event.ON_PAUSE);
                }
                if (counter.startedCount == 0 && counter.pauseSent) {
                    registry.handleEvent(Lifecycle$Event.ON_STOP);
                    counter.stopSent = true;
                    return;
                }
                return;
            }
            case 11: {
                VideoEncoder encoder = (VideoEncoder) payload;
                Logger2.log(3, "Recorder");
                // Unless the registry holds DeactivateEncoderSurfaceBeforeStopEncoderQuirk, this
                // case only logs.
                if (QuirkRegistry.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    androidx.camera.video.d.k(encoder);
                }
                return;
            }
            case 12: {
                androidx.camera.video.b_2 holder = (androidx.camera.video.b_2) payload;
                ScheduledCancel scheduledCancel = (ScheduledCancel) holder.b;
                int logLevel = 3;
                // Once the scheduled cancel is marked cancelled, nothing runs. Otherwise the
                // listener is attached through FutureUtils.nonCancellable, so it observes
                // completion of output.j without being able to cancel that future.
                if (!scheduledCancel.cancelled) {
                    Logger2.log(logLevel, "Recorder");
                    EncoderSource source = (EncoderSource) scheduledCancel.source;
                    Timebase timebase = (Timebase) scheduledCancel.timebase;
                    androidx.camera.video.d recorder = (androidx.camera.video.d) scheduledCancel.recorder;
                    Objects.toString(recorder.s);
                    Logger2.log(logLevel, "Recorder");
                    androidx.camera.video.g output = recorder.y;
                    output.a();
                    FutureUtils.nonCancellable(output.j).addListener(new androidx.camera.video.c(scheduledCancel, source, timebase), recorder.d);
                }
                return;
            }
            case 13: {
                Worker worker = ((WorkerRef) payload).worker;
                // The follow-up work goes to the worker's own executor as a TaskRunnable2 of kind
                // 7 rather than running in this method.
                worker.executor.execute(new TaskRunnable2(worker, 7));
                return;
            }
            case 14: {
                RippleHostView.a((RippleHostView) payload);
                return;
            }
            case 15: {
                MigrationRunner runner = (MigrationRunner) payload;
                // The one-element array gives MigrationRowCallback a final reference it can write
                // through. It starts FALSE, so unless the callback sets it, the rebuild below is
                // skipped.
                final Boolean[] bool = {Boolean.FALSE};
                SqlitePersistence persistence = (SqlitePersistence) runner.persistence;
                persistence.query("SELECT migration_name FROM data_migrations").forEach(new MigrationRowCallback(bool, 1));
                // Rebuilds the overlays of every user while the migration is pending.
                if (bool[0].booleanValue()) {
                    HashSet hashSet = new HashSet();
                    // Every distinct uid is collected into a set before any rebuild starts.
                    Cursor cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").openCursor();
                    try {
                        while (cursor.moveToNext()) {
                            hashSet.add(cursor.getString(0));
                        }
                    } catch (Throwable error) {
                        // On a read failure the cursor is closed before rethrowing. A close
                        // failure is attached as suppressed, so the original error stays the
                        // primary one.
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    cursor.close();
                    com.google.firebase.firestore.local.c documentCache = persistence.documentCache;
                    for (String uid : (HashSet<String>) hashSet) {
                        Credential credential = new Credential(uid);
                        MutationStore mutations = persistence.getMutationQueue(credential, persistence.getIndexManager(credential));
                        // Gathers the keys of every mutation batch for this user. The set keeps a
                        // key shared by several batches only once.
                        Set keys = new HashSet();
                        ArrayList batches = (ArrayList) mutations.getAllBatches();
                        int size = batches.size();
                        int index = 0;
                        while (index < size) {
                            Object batch = batches.get(index);
                            index++;
                            keys.addAll(((BatchRecord) batch).getKeys());
                        }
                        LayoutCache layoutCache = persistence.getOverlayCache(credential);
                        // Each user's rebuild gets its own mutation queue, overlay cache and index
                        // manager, and rebuildOverlays receives what documentCache.d returns for
                        // the collected keys.
                        new LanguageItemBinding(documentCache, mutations, layoutCache, persistence.getIndexManager(credential)).rebuildOverlays(documentCache.d(keys));
                    }
                    // The marker row is deleted only after the loop finishes, so a failure for any
                    // user leaves the row in place.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                }
                return;
            }
            case 16: {
                ((ScreenFlashCompleter) payload).complete();
                return;
            }
            case 17: {
                final ServiceHolder serviceHolder = (ServiceHolder) payload;
                // The queue is locked while it is joined, so it cannot change midway. Each entry
                // is followed by the separator: entries a and b with separator "," give "a,b,",
                // and an empty queue gives "". The result is stored under key with apply, which
                // commits in the background.
                synchronized ((ArrayDeque) serviceHolder.queue) {
                    final SharedPreferences.Editor editor = ((SharedPreferences) serviceHolder.preferences).edit();
                    String key = (String) serviceHolder.key;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) serviceHolder.queue) {
                        builder.append(entry);
                        builder.append((String) serviceHolder.separator);
                    }
                    editor.putString(key, builder.toString()).apply();
                }
                return;
            }
            case 18: {
                SettleTracker settleTracker = (SettleTracker) payload;
                // posted is cleared before settleToState gets a chance to post again.
                settleTracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still settling, settleToState is called again with the
                // same target. Once settling stops, or when there is no helper,
                // sideSheetBehavior.x receives the target only when sideSheetBehavior.h is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleToState(settleTracker.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settleTracker.targetState);
                        return;
                    }
                    return;
                }
            }
            case 19: {
                WorkSession session = (WorkSession) payload;
                // finish runs whether execute returns or throws.
                try {
                    session.execute();
                    return;
                } finally {
                    session.finish();
                }
            }
            case 20: {
                AbstractMap outputs = (SurfaceProcessorNode$Out) ((LayoutCache) payload).outputs;
                // A null outputs map leaves nothing to close.
                if (outputs != null) {
                    for (OutputSurface surface : (Collection<OutputSurface>) outputs.values()) {
                        surface.close();
                    }
                }
                return;
            }
            case 21: {
                ((Callback) payload).invoke();
                return;
            }
            case 22: {
                TextInputLayout inputLayout = (TextInputLayout) payload;
                inputLayout.e.requestLayout();
                return;
            }
            case 23: {
                int skip;
                String userId;
                MetadataHolder holder = (MetadataHolder) payload;
                // A set mark means an id is waiting to be written. Reading the id and clearing the
                // mark under the same lock means two runs cannot both pick up the same pending id.
                // The write itself happens after the lock is released, and an unmarked reference
                // leaves skip at 1, so nothing is written.
                synchronized (holder.userIdRef) {
                    skip = 1;
                    if (((AtomicMarkableReference) holder.userIdRef).isMarked()) {
                        userId = (String) ((AtomicMarkableReference) holder.userIdRef).getReference();
                        ((AtomicMarkableReference) holder.userIdRef).set(userId, false);
                        skip = 0;
                    } else {
                        userId = null;
                        skip = 1;
                    }
                }
                if (skip != 0) {
                    return;
                }
                ((MetadataStore) holder.store).writeUserId((String) holder.sessionId, userId);
                return;
            }
            case 24: {
                com.google.zxing.qrcode.encoder.c keyWriter = (com.google.zxing.qrcode.encoder.c) payload;
                ((AtomicReference) keyWriter.d).set(null);
                Map<String, String> map = null;
                // When the marked reference is flagged, its entries are copied under both locks
                // and the flag is cleared while the same map is kept. The unmodifiable copy is
                // written after the locks are released, so later edits to the live map do not
                // change what gets written. An unflagged run writes nothing.
                synchronized (keyWriter) {
                    if (((AtomicMarkableReference) keyWriter.c).isMarked()) {
                        KeyValueMap keyValueMap = (KeyValueMap) ((AtomicMarkableReference) keyWriter.c).getReference();
                        synchronized (keyValueMap) {
                            map = Collections.unmodifiableMap(new HashMap(keyValueMap.entries));
                        }
                        ((AtomicMarkableReference) keyWriter.c).set((KeyValueMap) ((AtomicMarkableReference) keyWriter.c).getReference(), false);
                    }
                }
                if (map != null) {
                    ((MetadataStore) ((MetadataHolder) keyWriter.e).store).writeKeyData((String) ((MetadataHolder) keyWriter.e).sessionId, map, keyWriter.b);
                    return;
                }
                return;
            }
            case 25: {
                ((androidx.camera.video.e) payload).q();
                return;
            }
            case 26: {
                ((androidx.camera.video.g) payload).k.b(null);
                return;
            }
            case 27: {
                VipBannerView bannerView = (VipBannerView) payload;
                int stable = VipBannerView.$stable;
                // The work is deferred to a global layout listener on the view tree, so it runs on
                // a later layout pass rather than here.
                bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(bannerView, 5));
                return;
            }
            case 28: {
                final WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) payload;
                final Uri uri = WebViewCompat.a;
                callback.onSuccess(new StartUpResult(27));
                return;
            }
            default: {
                WelcomePageViewHolder holder = (WelcomePageViewHolder) payload;
                Object iconRes = null;
                // Page 0 gets a null icon. Page n looks up the drawable named welcome_info
                // followed by n, so page 2 looks up welcome_info2.
                if (holder.getPageIndex() != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("welcome_info");
                    sb.append(holder.getPageIndex());
                    iconRes = Integer.valueOf(FailureClassifier.getDrawableId(sb.toString()));
                }
                ((MutableState2) holder.iconState).setValue(iconRes);
                return;
            }
        }
    }
}
