/*
 * Runnable that carries out one of several unrelated jobs, picked by the action code, on a payload
 * cast to the type that job expects; a payload of the wrong type fails with ClassCastException
 * when the task runs. The jobs cover clearing an expired app set ID, handling measurement service
 * disconnects and connection events, bookkeeping when the app goes to the background, setting up
 * an upload controller, rethrowing or awaiting futures, exiting the process, scheduling uploads
 * and triggers, resetting a barcode scanner's zoom, and finishing pending requests. Apart from the
 * payload and the action code it keeps no state.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.measurement.internal.zzph;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ServiceTask implements Runnable {

    /**
     * Selects the branch in run: codes 0 to 11 each have their own branch, and every other value
     * takes the default branch.
     */
    private final int action;
    private final Object payload;

    /**
     * Note the argument order: payload first, then action.
     */
    public ServiceTask(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                Context context = ((com.google.android.gms.internal.appset.b_2) payload).a;
                // -1 is the sentinel both for no stored last-used time and for no expiry; for
                // example, with lastUsed = -1, expiry stays -1 and nothing is cleared.
                long expiry = -1;
                long lastUsed = com.google.android.gms.internal.appset.b_2.b(context).getLong("app_set_id_last_used_time", -1L);
                if (lastUsed != -1) {
                    // Expiry is the stored time plus a fixed offset; with lastUsed = 1000, expiry
                    // is 33696001000, and clearing happens once the current time passes that
                    // value.
                    expiry = lastUsed + 33696000000L;
                }
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    // commit writes synchronously and reports whether it succeeded. A failed
                    // removal is only logged and does not stop the second removal.
                    if (!com.google.android.gms.internal.appset.b_2.b(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    // The timestamp is removed from the app_set_id_storage preferences, which are
                    // opened directly on the context.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
            }
            case 1 -> {
                ServiceConnectionCallback callback = (ServiceConnectionCallback) payload;
                MeasurementServiceClient client = callback.client;
                Context context2 = ((MeasurementHub) client.owner).context;
                // Builds the component name of the measurement service in the owner's context and
                // reports that component as disconnected to the client.
                ComponentName componentName = new ComponentName(context2, "com.google.android.gms.measurement.AppMeasurementService");
                client.handleServiceDisconnected(componentName);
            }
            case 2 -> {
                // The payload wraps the connection callback, and a ClientTask for its client is
                // posted only after requireReady(scheduler) has been called.
                ServiceConnectionCallback callback2 = (ServiceConnectionCallback) ((ConnectionEventTask) payload).callback;
                MeasurementServiceClient client2 = callback2.client;
                MeasurementHub hub = (MeasurementHub) client2.owner;
                WorkScheduler scheduler = hub.scheduler;
                MeasurementHub.requireReady(scheduler);
                scheduler.post(new ClientTask(client2, 0));
            }
            case 3 -> {
                BackgroundEvent event = (BackgroundEvent) payload;
                SessionTracker tracker = (SessionTracker) event.source.target;
                tracker.checkOnWorkerThread();
                MeasurementHub hub2 = (MeasurementHub) tracker.owner;
                EventLogger logger = hub2.logger;
                Context context3 = hub2.context;
                MeasurementHub.requireReady(logger);
                logger.infoLog.log("Application going to the background");
                MeasurementPrefs prefs = hub2.prefs;
                MeasurementHub.requirePresent(prefs);
                // The background state is recorded in two places, prefs.backgrounded and
                // tracker.inBackground, each after a worker-thread check.
                prefs.backgrounded.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                MeasurementConfig config = hub2.config;
                // Unless the session timer is disabled, the timer is updated with the event's
                // elapsed time and its pending timeout task is cancelled.
                if (!config.isSessionTimerDisabled()) {
                    long elapsed = event.elapsedMillis;
                    SessionTimer timer = tracker.sessionTimer;
                    timer.update(elapsed, false, false);
                    ((SessionTimeoutTask) timer.pendingTask).cancel();
                }
                long timestamp = event.timestampMillis;
                MeasurementHub.requireReady(logger);
                logger.debugLog.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                com.google.android.gms.measurement.internal.b_2 lifecycle = hub2.lifecycle;
                MeasurementHub.requireStarted(lifecycle);
                lifecycle.o0();
                MeasurementHub lifecycleHub = (MeasurementHub) lifecycle.b;
                lifecycle.p0();
                MeasurementServiceClient serviceClient = lifecycleHub.serviceClient();
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                // Older remote services do not get the app info update
                boolean skipAppInfo = false;
                if (serviceClient.isRemoteServiceEnabled()) {
                    MeasurementUtils remoteUtils = ((MeasurementHub) serviceClient.owner).utils;
                    MeasurementHub.requirePresent(remoteUtils);
                    // For example, a reported service version of 242599 skips the app info update,
                    // while 242600 or higher sends it; with the remote service disabled, the
                    // update is always sent.
                    skipAppInfo = remoteUtils.getServiceVersion() < 242600;
                }
                if (!skipAppInfo) {
                    MeasurementServiceClient serviceClient2 = lifecycleHub.serviceClient();
                    serviceClient2.checkOnWorkerThread();
                    serviceClient2.checkInitialized();
                    zzr appInfo = serviceClient2.createAppInfo(true);
                    // The app info is sent by running an AppInfoTask through the service client.
                    serviceClient2.runOnService(new AppInfoTask(serviceClient2, appInfo, 0));
                }
                if (config.isEnabled(null, MeasurementFlags.BATCH_UPLOAD)) {
                    MeasurementUtils utils = hub2.utils;
                    MeasurementHub.requirePresent(utils);
                    // Latency defaults to 1000 ms for immediate-upload targets; otherwise it is
                    // replaced by the minimum latency configured for this package.
                    long latency = 1000;
                    if (!utils.isImmediateUpload(context3.getPackageName(), config.uploadTarget)) {
                        latency = config.getLong(context3.getPackageName(), MeasurementFlags.UPLOAD_MIN_LATENCY);
                    }
                    MeasurementHub.requireReady(logger);
                    logger.verboseLog.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementHub.requireAvailable(hub2.uploadScheduler);
                    hub2.uploadScheduler.scheduleUpload(latency);
                }
            }
            case 4 -> {
                com.google.android.gms.measurement.internal.d controller = (com.google.android.gms.measurement.internal.d) payload;
                controller.o().checkOnWorkerThread();
                // Setup order matters: each component is constructed, initialized and only then
                // stored on the controller, and all of this happens before controller.m is set and
                // the fully initialized message is logged.
                UploadContext uploadContext = new UploadContext();
                uploadContext.source = controller.l;
                controller.k = uploadContext;
                MeasurementStore store = new MeasurementStore(controller);
                store.initialize();
                controller.c = store;
                ConfigSource configSource = controller.a;
                MeasurementConfig controllerConfig = controller.e0();
                // The config source is checked for null before it is handed to the config as its
                // provider.
                Require.nonNull(configSource);
                controllerConfig.provider = configSource;
                UploadPrefs uploadPrefs = new UploadPrefs(controller);
                uploadPrefs.initialize();
                controller.i = uploadPrefs;
                UploadStats uploadStats = new UploadStats(controller);
                uploadStats.initialize();
                controller.f = uploadStats;
                UploadHelper uploadHelper = new UploadHelper(controller, 1);
                uploadHelper.initialize();
                controller.h = uploadHelper;
                UploadValidator uploadValidator = new UploadValidator(controller);
                uploadValidator.initialize();
                controller.e = uploadValidator;
                controller.d = new UploadDispatcher(controller);
                // A mismatch between controller.r and controller.s is logged as an error but does
                // not stop initialization.
                if (controller.r != controller.s) {
                    controller.f().errorLog.logValues(controller.r, controller.s, "Not all upload components initialized");
                }
                controller.m.set(true);
                controller.f().verboseLog.log("UploadController is now fully initialized");
                controller.o().checkOnWorkerThread();
                MeasurementStore store2 = controller.c;
                com.google.android.gms.measurement.internal.d.T(store2);
                store2.prepare();
                MeasurementStore store3 = controller.c;
                com.google.android.gms.measurement.internal.d.T(store3);
                store3.checkOnWorkerThread();
                store3.checkInitialized();
                // Stale trigger URIs are pruned only when the store is available and the retention
                // flag is non-zero.
                if (store3.isAvailable()) {
                    FlagDefinition retention = MeasurementFlags.TRIGGER_URI_RETENTION;
                    if (((Long) retention.get(null)).longValue() != 0) {
                        SQLiteDatabase database = store3.getDatabase();
                        MeasurementHub storeHub = (MeasurementHub) store3.owner;
                        storeHub.clock.getClass();
                        // Deletes rows whose timestamp lies more than the retention away from now
                        // in either direction; for example, with retention 1000 and now 5000, a
                        // row at 3500 (a gap of 1500) is deleted and a row at 4500 (a gap of 500)
                        // is kept.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(retention.get(null))});
                        if (delete > 0) {
                            EventLogger storeLogger = storeHub.logger;
                            MeasurementHub.requireReady(storeLogger);
                            storeLogger.verboseLog.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The init time is written only when it is still 0, so the first value set is
                // kept.
                if (controller.i.initTime.get() == 0) {
                    LongPreference initTime = controller.i.initTime;
                    controller.h().getClass();
                    initTime.set(System.currentTimeMillis());
                }
                // controller.N() runs last, after the store has been prepared and pruned.
                controller.N();
            }
            case 5 -> {
                // Rethrows the future's cause wrapped in an unchecked RuntimeException, so it
                // surfaces on whichever thread runs this task.
                throw new RuntimeException(((ExecutionException) payload).getCause());
            }
            case 6 -> {
                PendingFuture future = (PendingFuture) payload;
                try {
                    com.google.common.util.concurrent.k.c(future);
                } catch (Exception e) {
                    // failures are ignored here
                }
            }
            case 7 -> {
                if (((Boolean) ((ExitController) payload).shouldExit.get()).booleanValue()) {
                    // Kills the current process when the exit flag is set; System.exit runs only
                    // if killProcess returns.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
            case 8 -> {
                StorageInfoFuture storageFuture = (StorageInfoFuture) payload;
                try {
                    com.google.common.util.concurrent.k.c(storageFuture);
                } catch (Exception e) {
                    Log.isLoggable("StorageInfoHandler", 3);
                }
            }
            case 9 -> {
                MeasurementHub uploadHub = ((zzw) payload).a;
                MeasurementHub.requireAvailable(uploadHub.uploadScheduler);
                // Schedules an upload using the value of the UPLOAD_DELAY flag, unboxed from a
                // Long.
                uploadHub.uploadScheduler.scheduleUpload((Long) MeasurementFlags.UPLOAD_DELAY.get(null));
            }
            case 10 -> {
                MeasurementHub triggerHub = (MeasurementHub) payload;
                MeasurementUtils triggerUtils = triggerHub.utils;
                com.google.android.gms.measurement.internal.b_2 triggerLifecycle = triggerHub.lifecycle;
                MeasurementHub.requirePresent(triggerUtils);
                triggerUtils.checkOnWorkerThread();
                // Only an eligibility of 1 goes ahead; any other value just logs a warning.
                if (triggerUtils.getTriggerEligibility() == 1) {
                    MeasurementHub.requireStarted(triggerLifecycle);
                    triggerLifecycle.o0();
                    TriggerConnection connection = triggerLifecycle.m;
                    // Any existing trigger connection is closed before a new TriggerTask starts on
                    // a fresh thread of its own rather than on the scheduler.
                    if (connection != null) {
                        connection.close();
                    }
                    MeasurementHub.requireStarted(triggerLifecycle);
                    TriggerTask triggerTask = new TriggerTask(triggerLifecycle, 3);
                    new Thread(triggerTask).start();
                } else {
                    EventLogger triggerLogger = triggerHub.logger;
                    MeasurementHub.requireReady(triggerLogger);
                    triggerLogger.warningLog.log("registerTrigger called but app not eligible");
                }
            }
            case 11 -> {
                com.google.android.gms.internal.mlkit_vision_barcode.v scanner = (com.google.android.gms.internal.mlkit_vision_barcode.v) payload;
                Object lock = scanner.c;
                // The check and the zoom reset both happen under the scanner's lock object c, so
                // they are atomic with respect to other holders of that lock.
                synchronized (lock) {
                    if (scanner.q == 2 && !scanner.b.get()) {
                        Future zoomFuture = scanner.n;
                        // Zoom is reset to 1.0 only when q is 2, flag b is clear, future n exists
                        // and is not cancelled, j is above 1.0, and a() has reached a.h.
                        if (zoomFuture != null && !zoomFuture.isCancelled() && scanner.j > 1.0f && scanner.a() >= scanner.a.h) {
                            com.google.android.gms.internal.mlkit_vision_barcode.v.s.v("Reset zoom = 1");
                            scanner.c(1.0f, zzrc.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
                        }
                    }
                }
            }
            default -> {
                // Finishes every pending request with code 4 and removes it through the iterator,
                // which avoids ConcurrentModificationException and leaves the map empty.
                Iterator it = ((ViewContext) payload).pending.values().iterator();
                while (it.hasNext()) {
                    ((PendingRequest) it.next()).finish(4);
                    it.remove();
                }
            }
        }
    }

    /**
     * Convenience constructor that fixes the action at 4, so run performs the upload controller
     * setup on the given controller.
     */
    public ServiceTask(com.google.android.gms.measurement.internal.d controller, zzph zzph) {
        this.action = 4;
        this.payload = controller;
    }
}
