/*
 * Groups many unrelated callback implementations in one class. Each instance holds a target
 * object, and each method casts that target to the type it needs. The kind value picks a branch in
 * the methods that serve more than one case. Those branches cover camera session setup, future
 * completers, event-store database maintenance, image intake, WebView start-up and latch
 * countdown. An instance is only valid for the methods whose cast its target satisfies.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.storage.StorageRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.EventListener;

public final class DispatchingHandler implements CompleterAttacher, ValueFunction, KeyParser, CriticalWork,
        PushMarker, ComponentCreator, Continuation, WebViewCompat.WebViewStartUpCallback, Consumer2,
        EventListener.Factory {
    /**
     * Read by applyMapping, attachCompleter and runDatabaseWork to choose a branch; the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so calling a method whose expected type does not
     * match throws ClassCastException.
     */
    public final Object target;

    // The second argument is not stored.
    public DispatchingHandler(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the other constructor but takes the target first.
     */
    public DispatchingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object listOfSurfaces) {
        // The target list runs parallel to the incoming surface list, so an index in one picks the
        // matching surface in the other.
        ArrayList mDeferrableSurfaces = (ArrayList) target;
        List surfaceList = (List) listOfSurfaces;
        Objects.toString(surfaceList);
        Logger2.isLoggable(3, "SyncCaptureSessionBase");
        // An empty list gives a failed future at once instead of opening a session.
        if (surfaceList.isEmpty()) {
            return new FailedFuture(
                    new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
        }
        // A null entry marks a closed surface; for [s0, null, s2], indexOf gives 1, so the
        // exception carries the second deferrable surface.
        if (surfaceList.contains(null)) {
            final DeferrableSurface$SurfaceClosedException removedSurface =
                    new DeferrableSurface$SurfaceClosedException("Surface closed",
                            (DeferrableSurfaceRef)
                                    mDeferrableSurfaces.get(surfaceList.indexOf(null)));
            return new FailedFuture(removedSurface, 1);
        }
        // When there are no empties and no nulls, the same list is returned as an already
        // succeeded future.
        return ImmediateFutures.succeeded(surfaceList);
    }

    @Override
    public Object applyMapping(Object element) {
        // Both branches do the same thing: they reject a null element, then invoke the mapper and
        // cast its result to a List.
        switch (kind) {
            case 3: {
                ElementMapper trackedConsentsFactoryIterable2 = (ElementMapper) target;
                Checks.requireNotNull(element, "");
                return (List) trackedConsentsFactoryIterable2.invoke(element);
            }
            default: {
                ElementMapper trackedConsentsFactoryIterable = (ElementMapper) target;
                Checks.requireNotNull(element, "");
                return (List) trackedConsentsFactoryIterable.invoke(element);
            }
        }
    }

    /**
     * Wraps the raw payload in an event with default priority and hands it to the sender together
     * with a tagged supplier.
     */
    public void enqueue(byte[] payload) {
        QueuedSender queuedSender = (QueuedSender) target;
        queuedSender.send(new EncodedEvent(payload, Priority.DEFAULT, null), new TaggedSupplier(27));
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completerLambda) {
        switch (kind) {
            case 1: {
                RequestCompleteListener taskCompleteListener = (RequestCompleteListener) target;
                taskCompleteListener.completer = completerLambda;
                return
                        "RequestCompleteListener["
                                + taskCompleteListener
                                + "]";
            }
            case 7: {
                SettableFutureWrapper settableCompleterFuture =
                        (SettableFutureWrapper) target;
                settableCompleterFuture.completer = completerLambda;
                return
                        "SettableFuture hashCode: "
                                + settableCompleterFuture.hashCode();
            }
            case 8: {
                ((SurfaceOutputImpl) target).closeCompleter =
                        completerLambda;
                return
                        "SurfaceOutputImpl close future complete";
            }
            case 11: {
                ((TextureViewImpl)
                        target).nextFrameCompleter.set(
                        completerLambda);
                return
                        "textureViewImpl_waitForNextFrame";
            }
            default: {
                VideoCaptureSession videoCaptureSession =
                        (VideoCaptureSession) target;
                // The completer's hash is put into the tag map under the stream-update key.
                Integer completerHash = completerLambda.hashCode();
                ((CameraStreamRegistry) videoCaptureSession.config.tags).map.put("androidx.camera.video.VideoCapture.streamUpdate",
                        completerHash);
                // The same flag goes to both the listener and the task registered on the
                // completer, so the two share one updated state.
                AtomicBoolean updated = new AtomicBoolean(false);
                StreamUpdateListener streamUpdateListener =
                        new StreamUpdateListener(updated,
                                completerLambda, videoCaptureSession);
                completerLambda.a(new PasteButtonTask(14, updated, videoCaptureSession,
                        streamUpdateListener), DirectExecutors.get());
                // The listener is added to the config only after the task is registered on the
                // completer.
                videoCaptureSession.config.addListener(streamUpdateListener);
                final String format = String.format("", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(completerLambda.hashCode()));
                return
                        format;
            }
        }
    }

    @Override
    public Object create(GrpcClient container) {
        return StorageRegistrar.a((StorageRegistrar) target, container);
    }

    @Override
    public Object runDatabaseWork() {
        int position = this.kind;
        switch (position) {
            case 13: {
                EventStore persistedEventStore = (EventStore) target;
                persistedEventStore.getClass();
                // Loads the summary class before the query runs.
                final int size =
                        DroppedEventsSummary.DEFAULT_VALUE;
                // Starts the builder with no header, no totals, an empty name and an empty entry
                // list; the cursor callback fills it from the query rows, using the map as well.
                MetricsBuilder builder =
                        new MetricsBuilder();
                builder.header = null;
                builder.entries = new ArrayList();
                builder.totals = null;
                builder.name = "";
                final HashMap map = new HashMap();
                SQLiteDatabase database = persistedEventStore.getDatabase();
                // setTransactionSuccessful is reached only if readCursor returns; if it throws,
                // the endTransaction in finally ends the transaction without marking it
                // successful.
                database.beginTransaction();
                try {
                    DroppedEventsSummary build =
                            (DroppedEventsSummary) EventStore.readCursor(
                                    database
                                            .rawQuery(
                                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                                    new String[0]),
                                    new Callback(
                                            19, persistedEventStore, map, builder));
                    database.setTransactionSuccessful();
                    return
                            build;
                } finally {
                    database.endTransaction();
                }
            }
            case 14: {
                EventStore persistedEventStore2 =
                        (EventStore) target;
                // The cutoff is the current time minus the retention period; a time of 1,000,000
                // ms with a retention of 600,000 ms affects rows older than 400,000.
                final long preSize =
                        persistedEventStore2.clock.getTime() - persistedEventStore2.config.retentionMs;
                SQLiteDatabase database2 = persistedEventStore2.getDatabase();
                database2.beginTransaction();
                try {
                    String[] args =
                            new String[]{String.valueOf(
                                    preSize)};
                    Cursor query =
                            database2.rawQuery(
                                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                    args);
                    // Each transport's count of old rows is recorded as dropped for being too old,
                    // and this must run before the delete removes those rows.
                    try {
                        while (query.moveToNext()) {
                            final int clearedCount =
                                    query.getInt(0);
                            final String clearedTransport =
                                    query.getString(1);
                            persistedEventStore2.recordDroppedEvent(clearedCount,
                                    LogEventDropped$Reason.MESSAGE_TOO_OLD,
                                    clearedTransport);
                        }
                    } finally {
                        // The cursor is closed even if recording a dropped event throws.
                        query.close();
                    }
                    // Reuses the same argument array so the delete uses the exact cutoff that was
                    // counted; the number of deleted rows is returned.
                    int deleteTransactionSuccessResult =
                            database2.delete("events", "timestamp_ms < ?",
                                    args);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(deleteTransactionSuccessResult);
                } finally {
                    database2.endTransaction();
                }
            }
            case 15: {
                Holder uploadInfo = (Holder) target;
                EventStore fullPersistedEventStore =
                        (EventStore) uploadInfo.store;
                SQLiteDatabase database3 = fullPersistedEventStore.getDatabase();
                database3.beginTransaction();
                try {
                    // Clears the dropped-event counts and then stamps the upload time; both happen
                    // in one transaction, so either both are kept or neither is.
                    database3
                            .compileStatement(
                                    "DELETE FROM log_event_dropped")
                            .execute();
                    database3
                            .compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                            + fullPersistedEventStore.clock.getTime())
                            .execute();
                    database3.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }
                return null;
            }
            default: {
                // Fetches the persisted events through the store's inTransaction call and passes
                // each one to the scheduler with arguments 1 and false.
                ListCollector mTransientEvents = (ListCollector) target;
                Iterator iterator2 =
                        ((Iterable) ((EventStore) mTransientEvents.store).inTransaction(new TaggedSupplier(8))).iterator();
                while (iterator2.hasNext()) {
                    final PersistedEvent event2 = (PersistedEvent) iterator2.next();
                    ((LanguageItemBinding) mTransientEvents.scheduler).schedule(event2, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onImageReceived(ImageSource imageProxy) {
        ZslControl orientationMonitor = (ZslControl) target;
        orientationMonitor.getClass();
        try {
            Image image2 = imageProxy.acquireLatest();
            if (image2 != null) {
                orientationMonitor.imageBuffer
                        .add(image2);
            }
        } catch (IllegalStateException exception) {
            String exceptionMessage =
                    exception.getMessage();
            Logger2.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + exceptionMessage);
        }
    }

    @Override
    public void onSuccess(WebViewStartUpResult success) {
        final WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) target;
        Uri uri = WebViewCompat.a;
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new WebViewCallbackTask(14, callback, success));
    }

    @Override
    public Object then(Task countDownLatchTask) {
        ((CountDownLatch) target).countDown();
        return null;
    }
}
