/*
 * Runs one of many unrelated actions, chosen by an int type fixed at construction, on two untyped
 * arguments whose meaning depends on that type. Each case casts arg1 and arg2 to the classes it
 * needs, so a type paired with the wrong arguments fails with ClassCastException only when run
 * executes. The cases cover completing Firebase tasks, Firestore credential and network changes,
 * camera capture and recording callbacks, observer delivery, executor hand-offs and trace
 * sections. Any type outside 0 to 28 takes the upload path in default.
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.os.Trace;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.video.VideoOutput$SourceState;
import androidx.fragment.app.strictmode.Violation;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.ConnectivityMonitor$NetworkStatus;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.protobuf.ByteString;
import com.mukesh.MarkdownView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;

public final class SwitchRunnable implements java.lang.Runnable {

    /**
     * Selects the case in run; values 0 through 28 have their own branches.
     */
    public final int type;

    public final Object arg1;

    public final Object arg2;

    public SwitchRunnable(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                TimedTask timedTask = (TimedTask) arg1;
                DeferredTask deferredTask = (DeferredTask) arg2;
                // The time is stamped before deferredTask runs, so it records the start and is set
                // even if the task throws.
                timedTask.lastRunMillis = System.currentTimeMillis();
                deferredTask.run();
                break;
            case 1:
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) arg1;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg2;
                final Store store = FirebaseMessaging.o;
                try {
                    // Any Exception from a() becomes a failure of the task instead of escaping
                    // run, so listeners on the source still get an outcome.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    break;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    break;
                }
            case 2:
                final SyncEngineHolder syncEngineHolder = (SyncEngineHolder) arg1;
                final AuthUser user = (AuthUser) arg2;
                // A null sync engine fails here, before any user state is touched.
                HardAssert.check(syncEngineHolder.syncEngine != null, "SyncEngine not yet initialized");
                DebugLogger.debug("FirestoreClient", "Credential changed. Current user: %s", user.uid);
                SyncCoordinator syncEngine = syncEngineHolder.syncEngine;
                // The comparison is taken before currentUser is overwritten; the cleanup below
                // runs only when the user actually changed, while the stream restart at the end
                // runs in either case.
                final boolean equals = syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (!equals) {
                    final HashMap hashMap = syncEngine.pendingWriteTasks;
                    // Every pending write task is failed and the map cleared, so writes queued
                    // under the previous user do not resolve under the new one.
                    for (final Object entry : hashMap.entrySet()) {
                        for (final TaskCompletionSource pendingSource : (List<TaskCompletionSource>) ((Map.Entry) entry).getValue()) {
                            final FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.OK;
                            pendingSource.setException(new FirebaseFirestoreException());
                        }
                    }
                    hashMap.clear();
                    final LocalDataStore localStore = syncEngine.localStore;
                    final PersistenceLayer persistence = localStore.persistence;
                    // Batches are read once before switchUser and again after it and the two start
                    // tasks, so the second list reflects the queue as it stands after the switch.
                    final List<PendingBatch> batchesBefore = localStore.mutationQueue.loadAllBatches();
                    localStore.switchUser(user);
                    // The index manager is started before the mutation queue, each as a named
                    // persistence task.
                    persistence.runTask(new StartTask(localStore, 0), "Start IndexManager");
                    persistence.runTask(new StartTask(localStore, 1), "Start MutationQueue");
                    final List<PendingBatch> batchesAfter = localStore.mutationQueue.loadAllBatches();
                    KeySet set = KeySets.EMPTY;
                    // Collects the keys written by batches of both the old and the new user
                    for (final List<PendingBatch> list : Arrays.asList(batchesBefore, batchesAfter)) {
                        for (final PendingBatch batch : list) {
                            for (final PendingWrite write : (List<PendingWrite>) batch.writes) {
                                // add's return value is reassigned on each write, so set grows
                                // with every key seen.
                                set = set.add(write.key);
                            }
                        }
                    }
                    localStore.referenceSet.updateKeys(set);
                    // refresh runs only after the reference set holds the combined keys.
                    syncEngine.refresh();
                }
                final StreamManager remoteStore = syncEngine.remoteStore;
                // Streams restart on any credential event while the network is enabled, even when
                // the user is unchanged.
                if (remoteStore.networkEnabled) {
                    DebugLogger.debug("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                    break;
                }
                break;
            case 3:
                ((FutureBridge) arg1).attachCompleter((androidx.concurrent.futures.b_2) arg2);
                break;
            case 4:
                final String str = (String) arg1;
                final Violation violation = (Violation) arg2;
                // After the check and the log line the violation is thrown, so this case never
                // returns normally.
                NullChecks.checkParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                throw violation;
            case 5:
                final androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) arg1;
                final CancellableFuture cancellableFuture = (CancellableFuture) arg2;
                // Order matters here: b is called with null on the completer first, then
                // cancel(true) on the future.
                completer.b(null);
                cancellableFuture.cancel(true);
                break;
            case 6:
                ((JsonConfigHandler) arg1).applyConfig((JsonConfig) arg2);
                break;
            case 7:
                final Releasable releasable = (Releasable) arg1;
                final Releasable otherReleasable = (Releasable) arg2;
                // The first releasable must be non-null; the second is optional and released after
                // it.
                releasable.release();
                if (otherReleasable != null) {
                    otherReleasable.release();
                    break;
                }
                break;
            case 8:
                final Callable2 callable = (Callable2) arg1;
                final TaskCompletionSource resultSource = (TaskCompletionSource) arg2;
                try {
                    // Same pattern as case 1: the result of compute, or any Exception it throws,
                    // settles resultSource.
                    resultSource.setResult(callable.compute());
                    break;
                } catch (Exception e2) {
                    resultSource.setException(e2);
                    break;
                }
            case 9:
                final String sectionName = (String) arg1;
                final UploadCallback uploadCallback = (UploadCallback) arg2;
                // The trace label embeds sectionName next to the fixed sink and callback text.
                TraceUtils.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + sectionName + " running callback");
                try {
                    uploadCallback.run();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // On normal completion the section ends here, keeping begin and end paired.
                Trace.endSection();
                break;
            case 10:
                final Redirector redirector = (Redirector) arg1;
                final RedirectInfo redirectInfo = (RedirectInfo) arg2;
                final Session session = redirector.session;
                final String url = redirector.url;
                // The redirect reaches the session as a SessionCallback of type 12 carrying the
                // session, the redirect info and the redirector's URL, posted under the label
                // onRedirectReceived.
                session.post(new SessionCallback(12, session, redirectInfo, url), "onRedirectReceived");
                break;
            case 11:
                final Redirector readRedirector = (Redirector) arg1;
                final Tracker2 tracker = (Tracker2) arg2;
                // Schedules an UploadCallback of type 2 through the redirector under the label
                // read.
                readRedirector.runOnExecutor(new UploadCallback(readRedirector, tracker, 2), "read");
                break;
            case 12:
                final JobService jobService = (JobInfoSchedulerService) arg1;
                final int schedulerConstant = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the system not to reschedule the job.
                jobService.jobFinished((JobParameters) arg2, false);
                break;
            case 13:
                final Executor3 serialExecutor = (Executor3) arg1;
                final Runnable task = (Runnable) arg2;
                final Semaphore semaphore = (Semaphore) serialExecutor.semaphore;
                try {
                    // The permit is released and the next task scheduled in finally, in that
                    // order, even when the task throws.
                    task.run();
                    break;
                } finally {
                    semaphore.release();
                    serialExecutor.scheduleNext();
                }
            case 14:
                final ObservableHolder observableHolder = (ObservableHolder) arg1;
                final ValueObserver observer = (ValueObserver) arg2;
                final MainThreadLiveData mainThreadLiveData = (MainThreadLiveData) observableHolder.liveData;
                mainThreadLiveData.handleObserver(observer);
                break;
            case 15:
                final ObservableHolder valueHolder = (ObservableHolder) arg1;
                final androidx.concurrent.futures.b_2 valueCompleter = (androidx.concurrent.futures.b_2) arg2;
                final Value currentValue = (Value) ((MainThreadLiveData) valueHolder.liveData).currentValue();
                // The live data may hold no value yet; that case passes an IllegalStateException
                // to the completer's d, otherwise the held value goes to b.
                if (currentValue == null) {
                    valueCompleter.d(new IllegalStateException("Observable has not yet been initialized with a value."));
                    break;
                } else {
                    valueCompleter.b(currentValue.value);
                    break;
                }
            case 16:
                final ValueObserver valueObserver = (ValueObserver) arg1;
                final Value newValue = (Value) arg2;
                // The active flag is checked when this runs, not when it was queued, so a value
                // arriving after the observer turned inactive is dropped.
                if (valueObserver.active.get()) {
                    valueObserver.callback.onValue(newValue.value);
                    break;
                }
                break;
            case 17:
                final LocalDataStore dataStore = (LocalDataStore) arg1;
                final ByteString byteString = (ByteString) arg2;
                final MutationQueueState mutationQueueState = dataStore.mutationQueue;
                // The token is stored before writeState so the persisted state includes it.
                mutationQueueState.resumeToken = byteString;
                mutationQueueState.writeState();
                break;
            case 18:
                final MarkdownView markdownView = (MarkdownView) arg1;
                final String markdown = (String) arg2;
                final int g = MarkdownView.g;
                markdownView.b(markdown, null);
                break;
            case 19:
                final Owner owner = (Owner) arg1;
                final Consumer2 consumer = (Consumer2) arg2;
                consumer.accept(owner);
                break;
            case 20:
                final SelectTarget selectTarget = (SelectTarget) arg1;
                final ClauseRegistration clause = (ClauseRegistration) arg2;
                final UnitValue unit = UnitValue.INSTANCE;
                ((kotlinx.coroutines.selects.b_2) selectTarget).h(clause, unit);
                break;
            case 21:
                ((Listener) arg1).onSnapshot((EntrySnapshot) arg2);
                break;
            case 22:
                final androidx.camera.view.c viewController = (androidx.camera.view.c) arg1;
                final EntrySnapshot snapshot = (EntrySnapshot) arg2;
                viewController.a.p.a(snapshot);
                break;
            case 23:
                final ImageCaptor imageCaptor = (ImageCaptor) arg1;
                final CapturedImage image = (CapturedImage) arg2;
                final CaptureState captureState = imageCaptor.captureState;
                CollectionUtil.check();
                // An aborted capture closes the image instead of delivering it; otherwise the
                // completion future must already be done or checkState throws, and the capture is
                // marked complete before the image is dispatched as an ImageCallbackRunnable of
                // type 4.
                if (captureState.aborted) {
                    image.close();
                    break;
                } else {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", captureState.completion.future.isDone());
                    captureState.markCompleted();
                    final Executor2 dispatcher = captureState.dispatcher;
                    dispatcher.executor.execute(new ImageCallbackRunnable(4, dispatcher, image));
                    break;
                }
            case 24:
                final ImageCaptor bitmapCaptor = (ImageCaptor) arg1;
                final Bitmap bitmap = (Bitmap) arg2;
                final CaptureState bitmapState = bitmapCaptor.captureState;
                CollectionUtil.check();
                // An aborted capture drops the bitmap without dispatching it.
                if (!bitmapState.aborted) {
                    final Executor2 bitmapDispatcher = bitmapState.dispatcher;
                    bitmapDispatcher.executor.execute(new CameraReleaseTask(bitmapDispatcher, bitmap));
                    break;
                }
                break;
            case 25:
                final ImageCaptor errorCaptor = (ImageCaptor) arg1;
                final ImageCaptureException exc = (ImageCaptureException) arg2;
                final CaptureState errorState = errorCaptor.captureState;
                CollectionUtil.check();
                // Mirrors case 23 for failures: after the same completion check the exception is
                // dispatched as type 3, and an aborted capture skips it.
                if (!errorState.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", errorState.completion.future.isDone());
                    errorState.markCompleted();
                    CollectionUtil.check();
                    final Executor2 errorDispatcher = errorState.dispatcher;
                    errorDispatcher.executor.execute(new ImageCallbackRunnable(3, errorDispatcher, exc));
                    break;
                }
                break;
            case 26:
                final androidx.camera.video.d recorder = (androidx.camera.video.d) arg1;
                final VideoOutput$SourceState sourceState = (VideoOutput$SourceState) arg2;
                final VideoOutput$SourceState previousState = recorder.w;
                // The new state is stored before the comparison; an unchanged state only reaches
                // the logging calls.
                recorder.w = sourceState;
                if (previousState == sourceState) {
                    Objects.toString(sourceState);
                    Logger2.isLoggable(3, "Recorder");
                    break;
                } else {
                    Objects.toString(sourceState);
                    Logger2.isLoggable(3, "Recorder");
                    // Going to INACTIVE while q is null cancels any pending scheduled cancel
                    // (flagged, its future cancelled without interruption and dropped), clears A,
                    // then calls m; with q set nothing more happens.
                    if (sourceState == VideoOutput$SourceState.INACTIVE) {
                        if (recorder.q == null) {
                            final ScheduledCancel scheduledCancel = recorder.A;
                            if (scheduledCancel != null) {
                                if (!scheduledCancel.cancelled) {
                                    scheduledCancel.cancelled = true;
                                    final ScheduledFuture<?> scheduledFuture = (ScheduledFuture<?>) scheduledCancel.future;
                                    if (scheduledFuture != null) {
                                        scheduledFuture.cancel(false);
                                        scheduledCancel.future = null;
                                    }
                                }
                                recorder.A = null;
                            }
                            recorder.m();
                            break;
                        }
                    } else if (sourceState == VideoOutput$SourceState.ACTIVE_NON_STREAMING) {
                        // For ACTIVE_NON_STREAMING, k is applied to the encoder s only when a
                        // pending future x exists, cancel(false) on it succeeds and s is non-null.
                        final Future pendingFuture = recorder.x;
                        if (pendingFuture != null && pendingFuture.cancel(false)) {
                            final androidx.camera.video.internal.encoder.e encoder = recorder.s;
                            if (encoder != null) {
                                androidx.camera.video.d.k(encoder);
                                break;
                            }
                        }
                    }
                    break;
                }
            case 27:
                ((Executor) arg1).execute((Runnable) arg2);
                break;
            case 28:
                final StreamManager streamManager = (StreamManager) arg1;
                final ConnectivityMonitor$NetworkStatus networkStatus = (ConnectivityMonitor$NetworkStatus) arg2;
                final OnlineStateHolder onlineStateHolder = streamManager.onlineStateTracker;
                // Streams restart only when reachability disagrees with the tracked online state:
                // REACHABLE while ONLINE or UNREACHABLE while OFFLINE changes nothing, while
                // REACHABLE during OFFLINE restarts them if the network is enabled.
                if (networkStatus.equals(ConnectivityMonitor$NetworkStatus.REACHABLE) && onlineStateHolder.state.equals(OnlineState.ONLINE)) {
                    break;
                } else if (networkStatus.equals(ConnectivityMonitor$NetworkStatus.UNREACHABLE) && onlineStateHolder.state.equals(OnlineState.OFFLINE)) {
                    break;
                } else {
                    if (streamManager.networkEnabled) {
                        DebugLogger.debug("RemoteStore", "Restarting streams for network reachability change.");
                        streamManager.restartStreams();
                        break;
                    }
                    break;
                }
            default:
                final UploadScheduler uploadScheduler = (UploadScheduler) arg1;
                final CountDownLatch countDownLatch = (CountDownLatch) arg2;
                try {
                    final TransportHolder transportHolder = uploadScheduler.transportHolder;
                    final Priority highest = Priority.HIGHEST;
                    final PriorityContext priorityContext = transportHolder.factory.withPriority(highest);
                    // The upload runs at Priority.HIGHEST; any Exception is swallowed so the
                    // countdown below still releases the waiting thread.
                    RuntimeHolder.getInstance().uploader.upload(priorityContext, 1);
                } catch (Exception ex) {
                }
                countDownLatch.countDown();
                break;
        }
    }
}
