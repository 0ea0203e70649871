/*
 * Packs one of many small deferred jobs into a Runnable: taskId picks a branch of run, and the
 * three Object fields carry that branch's arguments, cast back to the types the branch expects.
 * The jobs cover clipboard tab setup, camera capture and focus metering, GL renderer startup,
 * billing, analytics and crash-report logging, HTTP callback delivery, local mutation writes and
 * upload tracing. Callers must pair each taskId with arguments of matching types. A mismatch is
 * not caught at construction and fails with ClassCastException only when run executes.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.view.ActionMode;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.camera.video.internal.BufferProvider$State;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.CallbackExceptionImpl;
import org.json.JSONObject;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.CreateActivity;
import qr.barcode.scanner.camerax.camera.Photographer;

public final class TaskRunner4 implements Runnable {
    /**
     * Values 0 to 28 select their own branch; any other value falls to the default
     * failure-reporting branch.
     */
    public final int taskId;
    /**
     * The meaning of first, second and third changes with taskId, and each branch casts them to
     * its own parameter types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        int caseId = taskId;
        switch (caseId) {
            // Starts an action mode through a callback wrapper and stores the returned mode in
            // holder.h even when it is null. A null mode means none could start, and the session
            // is then closed.
            case 0: {
                androidx.compose.foundation.text.contextmenu.internal.a_2 holder = (androidx.compose.foundation.text.contextmenu.internal.a_2) first;
                ContextMenuCallback callback = (ContextMenuCallback) second;
                ContextMenuSession session = (ContextMenuSession) third;
                ActionMode mode = holder.a.startActionMode(new ActionModeCallback(callback), 1);
                Checks.setValue(holder.h, mode);
                if (mode == null) {
                    session.close();
                    return;
                }
                return;
            }
            case 1: {
                BillingManager manager = (BillingManager) first;
                Activity activity = (Activity) second;
                PurchaseFlowParams details = (PurchaseFlowParams) third;
                // A response code of zero ends the task without further action; any other code
                // goes to the manager's listener as a billing error.
                BillingResponse result = manager.getBillingClient().launchBillingFlow(activity, details);
                Checks.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                if (result.code != 0) {
                    manager.listener.onBillingError(result);
                    return;
                }
                return;
            }
            case 2: {
                ClipboardTextTab holder = (ClipboardTextTab) first;
                CreateActivity activity = (CreateActivity) second;
                View container = (LinearLayout) third;
                // The clipboard text is stored into holder.clipText inside the condition. A null
                // or empty result hides the whole container and attaches no listener.
                if (TextUtils.isEmpty(holder.clipText = ClipboardUtils.getClipText(activity))) {
                    container.setVisibility(View.GONE);
                    return;
                } else {
                    ((TextView) container.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
                    container.setOnClickListener(new ClipboardTextTabClickListener(holder, 1));
                    return;
                }
            }
            case 3: {
                CameraControlHost owner = (CameraControlHost) first;
                Executor executor = (Executor) second;
                CaptureResultCallback listener = (CaptureResultCallback) third;
                // Adds the listener to the callback set and maps it to this executor. Adding the
                // same listener again keeps one set entry and replaces its executor in the map.
                CaptureCallbackSet registry = owner.captureCallbacks;
                ((HashSet) registry.callbacks).add(listener);
                ((ArrayMap) registry.executors).put(listener, executor);
                return;
            }
            case 4: {
                CapturePipeline pipeline = (CapturePipeline) first;
                AtomicReference result = (AtomicReference) second;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) third;
                Logger2.isLoggable(3, "Camera2CapturePipeline");
                ScreenFlash screenFlash = pipeline.screenFlash;
                long currentTimeMillis = System.currentTimeMillis();
                // The flash deadline is three seconds past now: at a clock of 1,000,000 ms the
                // value passed is 1,003,000 ms.
                screenFlash.apply(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, (ScreenFlashCompleter) result.get());
                // The completer is resolved with null as soon as apply returns.
                completer.b(null);
                return;
            }
            case 5: {
                SessionStateCallbackRelay holder = (SessionStateCallbackRelay) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                // Passes the surface-prepared notification to the wrapped callback unchanged.
                holder.callback.onSurfacePrepared(session, surface);
                return;
            }
            case 6: {
                ClipboardPreviewTab holder = (ClipboardPreviewTab) first;
                CreateActivity activity = (CreateActivity) second;
                View container = (LinearLayout) third;
                // Follows the same clipboard steps as the other tab cases.
                if (TextUtils.isEmpty(holder.clipText = ClipboardUtils.getClipText(activity))) {
                    container.setVisibility(View.GONE);
                    return;
                } else {
                    ((TextView) container.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
                    container.setOnClickListener(new ClipboardPreviewTabClickListener(holder, 1));
                    // Also copies the stored clipText into the optional clipPreview view when that
                    // view exists.
                    TextView textView = holder.clipPreview;
                    if (textView != null) {
                        textView.setText(String.valueOf(holder.clipText));
                        return;
                    }
                    return;
                }
            }
            case 7: {
                PersonalizationLogger holder = (PersonalizationLogger) first;
                String key = (String) second;
                RemoteConfigSnapshot config = (RemoteConfigSnapshot) third;
                TaggedHolder2 store = holder.state;
                // The logger is fetched from the provider on each run; if the provider yields
                // null, nothing is logged.
                AnalyticsLogger analytics = (AnalyticsLogger) ((Provider2) store.analyticsProvider).get();
                if (analytics != null) {
                    JSONObject defaults = config.personalizationMetadata;
                    // Metadata and configs must each hold at least one entry, or the task stops
                    // without logging.
                    if (defaults.length() < 1) {
                        return;
                    }
                    JSONObject overrides = config.configs;
                    if (overrides.length() < 1) {
                        return;
                    }
                    // Only keys whose metadata object carries a non-empty choiceId are logged.
                    JSONObject choice = defaults.optJSONObject(key);
                    if (choice != null) {
                        String choiceId = choice.optString("choiceId");
                        if (choiceId.isEmpty()) {
                            return;
                        }
                        Map armMap;
                        armMap = (Map) store.loggedChoiceIds;
                        // Log each choice only once per key
                        synchronized (armMap) {
                            // The lookup and the put run under the map's lock, so two runs with
                            // the same key and choiceId cannot both pass. A different choiceId for
                            // a known key replaces the stored one and is logged again.
                            if (choiceId.equals(((Map) store.loggedChoiceIds).get(key))) {
                                return;
                            }
                            ((Map) store.loggedChoiceIds).put(key, choiceId);
                        }
                        // The assignment event is built from the metadata, and arm_value comes
                        // from configs under the same key. A missing armIndex is sent as -1.
                        Bundle bundle = new Bundle();
                        bundle.putString("arm_key", key);
                        bundle.putString("arm_value", overrides.optString(key));
                        bundle.putString("personalization_id", choice.optString("personalizationId"));
                        bundle.putInt("arm_index", choice.optInt("armIndex", -1));
                        bundle.putString("group", choice.optString("group"));
                        analytics.logEvent("fp", "personalization_assignment", bundle);
                        // A second event carries only the choiceId.
                        Bundle fidBundle = new Bundle();
                        fidBundle.putString("_fpid", choiceId);
                        analytics.logEvent("fp", "_fpc", fidBundle);
                        return;
                    }
                }
                return;
            }
            case 8: {
                ClipboardLinkTab holder = (ClipboardLinkTab) first;
                CreateActivity activity = (CreateActivity) second;
                View container = (LinearLayout) third;
                // Same clipboard tab steps as the other tab cases; only the holder type and the
                // attached click listener differ.
                if (TextUtils.isEmpty(holder.clipText = ClipboardUtils.getClipText(activity))) {
                    container.setVisibility(View.GONE);
                    return;
                } else {
                    ((TextView) container.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
                    container.setOnClickListener(new ClickListener(holder, 6));
                    return;
                }
            }
            case 9: {
                CrashReporterCore holder = (CrashReporterCore) first;
                String key = (String) second;
                String value = (String) third;
                com.google.firebase.crashlytics.internal.common.a_2 reporter = holder.controller;
                // getClass acts only as a null check and throws NullPointerException when the
                // controller is null.
                reporter.getClass();
                try {
                    ((com.google.zxing.qrcode.encoder.c) reporter.d.e).u(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = reporter.a;
                    // Rethrow only in debuggable builds
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                    // Outside debuggable builds, the failure is logged with a message naming a
                    // null key, and the key/value pair is dropped.
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                    return;
                }
            }
            case 10: {
                CallbackRelay holder = (CallbackRelay) first;
                RetrofitCallback callback = (RetrofitCallback) second;
                CallResponse response = (CallResponse) third;
                ExecutorCallbackCall call = (ExecutorCallbackCall) holder.call;
                // Cancellation is checked at delivery time. A call cancelled after its response
                // arrived still reports failure with an IOException saying Canceled, and the
                // response is not passed on.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
            }
            case 11: {
                CallbackRelay holder = (CallbackRelay) first;
                RetrofitCallback callback = (RetrofitCallback) second;
                Throwable error = (Throwable) third;
                // Passes the failure to the callback together with the relay's wrapped call.
                callback.onFailure((ExecutorCallbackCall) holder.call, error);
                return;
            }
            case 12: {
                ViewGroup container = (ViewGroup) first;
                View view = (View) second;
                AnimationEffect owner = (AnimationEffect) third;
                Checks.checkNotNullParameter(container, "$container");
                Checks.checkNotNullParameter(owner, "this$0");
                // The view transition is ended before the operation is told that this effect is
                // complete.
                container.endViewTransition(view);
                ((EffectOperation) owner.animationInfo.operation).completeEffect(owner);
                return;
            }
            case 13: {
                GlSurfaceProcessor holder = (GlSurfaceProcessor) first;
                Runnable ifTrue = (Runnable) second;
                Runnable ifFalse = (Runnable) third;
                // Runs exactly one of the two runnables, chosen by whether the processor is
                // already released when this task runs.
                if (holder.released) {
                    ifTrue.run();
                    return;
                } else {
                    ifFalse.run();
                    return;
                }
            }
            case 14: {
                GlSurfaceProcessor holder = (GlSurfaceProcessor) first;
                DynamicRangeInfo request = (DynamicRangeInfo) second;
                Map<String, String> map = Collections.emptyMap();
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) third;
                try {
                    // On success the completer resolves with null. A RuntimeException from init
                    // fails the completer instead; other throwables propagate and leave it
                    // unresolved.
                    holder.glRenderer.init(request);
                    completer.b(null);
                    return;
                } catch (RuntimeException e) {
                    completer.d(e);
                    return;
                }
            }
            case 15: {
                DualGlSurfaceProcessor holder = (DualGlSurfaceProcessor) first;
                DynamicRangeInfo request = (DynamicRangeInfo) second;
                Map<String, String> map = Collections.emptyMap();
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) third;
                try {
                    // Same init-and-resolve steps as the single-processor case, here for the dual
                    // processor's renderer.
                    holder.glRenderer.init(request);
                    completer.b(null);
                    return;
                } catch (RuntimeException e) {
                    completer.d(e);
                    return;
                }
            }
            case 16: {
                DualGlSurfaceProcessor holder = (DualGlSurfaceProcessor) first;
                Runnable ifTrue = (Runnable) second;
                Runnable ifFalse = (Runnable) third;
                // Runs one of the two runnables, chosen by the dual processor's released flag at
                // run time.
                if (holder.released) {
                    ifTrue.run();
                    return;
                } else {
                    ifFalse.run();
                    return;
                }
            }
            case 17: {
                ClipboardInputTab holder = (ClipboardInputTab) first;
                CreateActivity activity = (CreateActivity) second;
                View container = (LinearLayout) third;
                // Same clipboard tab steps as the other tab cases; only the holder type and the
                // click listener differ.
                if (TextUtils.isEmpty(holder.clipText = ClipboardUtils.getClipText(activity))) {
                    container.setVisibility(View.GONE);
                    return;
                } else {
                    ((TextView) container.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
                    container.setOnClickListener(new ClipboardInputTabClickListener(holder, 1));
                    return;
                }
            }
            case 18: {
                EmojiFontLoader holder = (EmojiFontLoader) first;
                LoadCallback callback = (LoadCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    // A null provider is turned into an exception inside the try. It therefore
                    // takes the same path as any load error: the callback is told and the executor
                    // is shut down.
                    EmojiConfig provider = EmojiConfigFactory.create(holder.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // A loader of another type throws ClassCastException here, which the catch
                    // below also treats as a failure.
                    FontRequestLoader loader = (FontRequestLoader) (MetadataRepoLoader) provider.metadataLoader;
                    // The executor is set on the loader under its lock before load is called.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    ((MetadataRepoLoader) provider.metadataLoader).load(new LoadCallbackWrapper(callback, executor));
                    return;
                } catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                    return;
                }
            }
            case 19: {
                EncoderBufferProvider holder = (EncoderBufferProvider) first;
                StateObserver key = (StateObserver) second;
                Executor executor = (Executor) third;
                Map listeners = holder.listeners;
                // The two getClass calls act as null checks on the observer and the executor
                // before either is stored.
                key.getClass();
                executor.getClass();
                listeners.put(key, executor);
                BufferProvider$State state = holder.state;
                // Right after registering, the current state is sent to the new observer on its
                // own executor.
                executor.execute(new TaskDispatcher2(24, key, state));
                return;
            }
            case 20: {
                EnhancedIntentService service = (EnhancedIntentService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource completion = (TaskCompletionSource) third;
                int id = EnhancedIntentService.a;
                service.getClass();
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    // The completion resolves with null whether handleIntent returns or throws. A
                    // thrown exception still propagates after that.
                    completion.setResult(null);
                }
            }
            case 21: {
                SocialInputTab tab = (SocialInputTab) first;
                CreateActivity activity = (CreateActivity) second;
                View container = (LinearLayout) third;
                // Same clipboard tab steps as the other tab cases; this one attaches a
                // FacebookClickListener.
                if (TextUtils.isEmpty(tab.clipText = ClipboardUtils.getClipText(activity))) {
                    container.setVisibility(View.GONE);
                    return;
                } else {
                    ((TextView) container.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
                    container.setOnClickListener(new FacebookClickListener(tab, 3));
                    return;
                }
            }
            case 22: {
                SyncEngineHolder holder = (SyncEngineHolder) first;
                List mutations = (List) second;
                TaskCompletionSource completion = (TaskCompletionSource) third;
                SyncEngine engine = holder.syncEngine;
                engine.assertCallback("writeMutations");
                LocalStore localStore = engine.localStore;
                Date date = new Date();
                Timestamp timestamp = new Timestamp(date);
                // Keys are collected into a set, so several mutations on one key count once.
                HashSet set = new HashSet();
                for (PendingMutation x : (List<PendingMutation>) mutations) {
                    set.add(x.key);
                }
                // Writes all mutations locally in one transaction and keeps the batch id it
                // returns.
                int batchId = ((LocalWriteResult) localStore.persistence.runTransaction("Locally write mutations", new WriteMutationsTask(localStore, set, mutations, timestamp))).batchId;
                HashMap pending = engine.mutationUserCallbacks;
                // Each user has a map from batch id to completion, created on that user's first
                // write. The completion is stored here, not resolved.
                Map batchMap = (Map) pending.get(engine.currentUser);
                if (batchMap == null) {
                    batchMap = new HashMap();
                    pending.put(engine.currentUser, batchMap);
                }
                batchMap.put(batchId, completion);
                // Snapshots are emitted after the local write, and then the remote store's write
                // pipeline is filled.
                engine.emitNewSnapshots();
                engine.remoteStore.fillWritePipeline();
                return;
            }
            case 23: {
                Handler2 handler = (Handler2) first;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) second;
                FocusMeteringRequest regions = (FocusMeteringRequest) third;
                // Fails at once when the camera is inactive, before any handler state is touched.
                if (!handler.active) {
                    completer.d(new CameraControl$OperationCanceledException("Camera is not active."));
                    return;
                }
                Rect sensorRect = ((ZoomImpl) handler.cameraControl.zoomControl.zoomImpl).getCropSensorRegion();
                Rational aspectRatio;
                // Uses the preview aspect ratio when one is set, otherwise the crop region's own
                // shape. For example, a 4000 by 3000 crop gives Rational(4000, 3000).
                if (handler.previewAspectRatio != null) {
                    aspectRatio = handler.previewAspectRatio;
                } else {
                    Rect bounds = ((ZoomImpl) handler.cameraControl.zoomControl.zoomImpl).getCropSensorRegion();
                    int width = bounds.width();
                    int height = bounds.height();
                    aspectRatio = new Rational(width, height);
                }
                List afPoints = (List) regions.afPoints;
                // A missing max-regions value counts as zero and is passed as the region limit.
                Integer maxAf = (Integer) handler.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List afRegions = handler.getMeteringRegions(afPoints, maxAf == null ? 0 : maxAf.intValue(), aspectRatio, sensorRect, 1);
                List aePoints = (List) regions.aePoints;
                Integer maxAe = (Integer) handler.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List aeRegions = handler.getMeteringRegions(aePoints, maxAe == null ? 0 : maxAe.intValue(), aspectRatio, sensorRect, 2);
                List awbPoints = (List) regions.awbPoints;
                Integer maxAwb = (Integer) handler.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List awbRegions = handler.getMeteringRegions(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), aspectRatio, sensorRect, 4);
                // The request fails only when all three region lists are empty; one supported kind
                // is enough to proceed.
                if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                    completer.d(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                CameraControlHost owner = handler.cameraControl;
                // Replaces any run in progress. Its result listener is removed, its completer is
                // failed as cancelled and cleared, and its auto-cancel job is cancelled, all
                // before the new completer is stored.
                FocusResultListener previous = handler.focusResultListener;
                ((HashSet) owner.sessionCallback.resultListeners).remove(previous);
                androidx.concurrent.futures.b_2 previousCompleter = handler.runningCompleter;
                if (previousCompleter != null) {
                    previousCompleter.d(new CameraControl$OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                    handler.runningCompleter = null;
                }
                ((HashSet) handler.cameraControl.sessionCallback.resultListeners).remove(null);
                Future pendingCancel = handler.autoCancelHandle;
                if (pendingCancel != null) {
                    pendingCancel.cancel(true);
                    handler.autoCancelHandle = null;
                }
                handler.runningCompleter = completer;
                MeteringRectangle[] noRegions = Handler2.EMPTY_RECTANGLES;
                MeteringRectangle[] afRectangles = (MeteringRectangle[]) afRegions.toArray(noRegions);
                MeteringRectangle[] aeRectangles = (MeteringRectangle[]) aeRegions.toArray(noRegions);
                MeteringRectangle[] awbRectangles = (MeteringRectangle[]) awbRegions.toArray(noRegions);
                CameraScheduler scheduler = handler.scheduler;
                CameraControlHost owner2 = handler.cameraControl;
                FocusResultListener previous2 = handler.focusResultListener;
                ((HashSet) owner2.sessionCallback.resultListeners).remove(previous2);
                Future pendingCancel2 = handler.autoCancelHandle;
                if (pendingCancel2 != null) {
                    pendingCancel2.cancel(true);
                    handler.autoCancelHandle = null;
                }
                // Any pending focus timeout from the previous request is cancelled and cleared.
                Future pendingTimeout = handler.focusTimeoutHandle;
                if (pendingTimeout != null) {
                    pendingTimeout.cancel(true);
                    handler.focusTimeoutHandle = null;
                }
                // The new rectangles are stored on the handler before the session config is
                // updated.
                handler.afRectangles = afRectangles;
                handler.aeRectangles = aeRectangles;
                handler.awbRectangles = awbRectangles;
                long timestamp;
                // With AF regions, focus starts out pending and an AF trigger is issued. Without
                // them, focus counts as already completed but not successful.
                if (afRectangles.length > 0) {
                    handler.inAfAutoMode = true;
                    handler.focusCompleted = false;
                    handler.focusSuccessful = false;
                    // The timestamp returned by the synchronous session update is handed to the
                    // new result listener.
                    timestamp = owner2.updateSessionConfigSynchronous();
                    handler.triggerAf(true);
                } else {
                    handler.inAfAutoMode = false;
                    handler.focusCompleted = true;
                    handler.focusSuccessful = false;
                    timestamp = owner2.updateSessionConfigSynchronous();
                }
                handler.afAttemptCount = 0;
                boolean torch = owner2.getSupportedAfMode(1) == 1;
                owner2.addCaptureResultListener(handler.focusResultListener = new FocusResultListener(handler, torch, timestamp));
                // Each request bumps the counter and tags its timeout tasks with the new value;
                // for example, a counter of 7 becomes 8 and both tasks carry 8.
                long seq = handler.focusTimeoutCounter + 1L;
                handler.focusTimeoutCounter = seq;
                FocusTimeoutTask timeout = new FocusTimeoutTask(handler, seq, 1);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // A 5000 ms focus timeout is always scheduled. An auto-cancel is scheduled only
                // for a positive autoCancelDurationMs, so zero or a negative value leaves it off.
                handler.focusTimeoutHandle = scheduler.schedule(timeout, 5000L, unit);
                long delay = regions.autoCancelDurationMs;
                if (delay > 0) {
                    handler.autoCancelHandle = scheduler.schedule(new FocusTimeoutTask(handler, seq, 2), delay, unit);
                    return;
                }
                return;
            }
            case 24: {
                ViewGroup container = (ViewGroup) first;
                ImageView image = (ImageView) second;
                SwitchInvoker2 invoker = (SwitchInvoker2) third;
                Context context = container.getContext();
                Checks.checkNotNullExpressionValue(context, "getContext(...)");
                TaskDispatcher callback = new TaskDispatcher(invoker, 27);
                // The overlay is added to fill the container, since both layout sizes are -1,
                // which is match parent.
                container.addView(new GuideOverlayView(context, image, callback), new ViewGroup.LayoutParams(-1, -1));
                int defaultInt = ScannerPrefs.DEFAULT_INT;
                long currentTimeMillis = System.currentTimeMillis();
                ScannerApp app = ScannerApp.instance;
                // Records the current time in milliseconds under last_guide_time.
                ScannerPrefs.putLongPref(AppServices.getAppContext(), "last_guide_time", currentTimeMillis, false);
                return;
            }
            case 25: {
                CameraSessionController analyzer = (CameraSessionController) first;
                ExecutorService executor = (ExecutorService) second;
                Photographer callback = (Photographer) third;
                // Passes the executor and photographer on to the controller's bindPhotographer.
                analyzer.bindPhotographer(executor, callback);
                return;
            }
            case 26: {
                SocialInputTab tab = (SocialInputTab) first;
                CreateActivity activity = (CreateActivity) second;
                View container = (LinearLayout) third;
                // Same clipboard tab steps as the other tab cases; this one attaches an
                // InstagramClickListener.
                if (TextUtils.isEmpty(tab.clipText = ClipboardUtils.getClipText(activity))) {
                    container.setVisibility(View.GONE);
                    return;
                } else {
                    ((TextView) container.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
                    container.setOnClickListener(new InstagramClickListener(tab, 3));
                    return;
                }
            }
            case 27: {
                CronetUploadSink sink = (CronetUploadSink) first;
                String message = (String) second;
                UploadTask task = (UploadTask) third;
                // The upload callback runs inside a trace section named after the message.
                TraceUtils.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + message + " running callback");
                try {
                    Redirector redirector = ((UploadSinkImpl) sink).request;
                    // Any throwable from the task is handed to the request as a callback exception
                    // rather than rethrown.
                    try {
                        task.run();
                    } catch (Throwable e) {
                        redirector.failWithException(new CallbackExceptionImpl("Exception received from UploadDataProvider", e));
                    }
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                // On the normal path the section is ended here, so each begin is matched by one
                // end.
                Trace.endSection();
                return;
            }
            case 28: {
                Redirector redirector = (Redirector) first;
                String url = (String) second;
                Response response = (Response) third;
                // The redirect target is resolved against the current URL, so relative locations
                // work: a current path /a/b with location c gives /a/c. The result becomes the
                // pending redirect and is appended to the URL chain.
                String resolved = redirector.pendingRedirectUrl = URI.create(redirector.currentUrl).resolve(url).toString();
                redirector.urlChain.add(resolved);
                // Moves the request from state 2 to state 3 and runs the follow-up with the
                // response.
                redirector.transitionStates(2, 3, new SwitchRunnable(10, redirector, response));
                return;
            }
            default: {
                Session session = (Session) first;
                UrlResponseInfo info = (UrlResponseInfo) second;
                CronetException error = (CronetException) third;
                // Reports the request failure to the user callback.
                Redirector redirector = session.request;
                try {
                    session.callback.onFailed(redirector, info, error);
                } catch (Exception e) {
                    Redirector.onCallbackException(redirector, "onFailed", e);
                }
                // After the failure callback, metrics reporting is queued on the request's
                // executor, and the engine's active request count drops by one.
                session.request.runOnExecutor(new TaskRunnable3(session, 27), "maybeReportMetrics");
                redirector.engine.activeRequestCount.decrementAndGet();
                return;
            }
        }
    }

    /**
     * Fixes taskId to 14, the renderer init branch for the single processor.
     */
    public TaskRunner4(GlSurfaceProcessor holder, DynamicRangeInfo request, androidx.concurrent.futures.b_2 completer) {
        Map<String, String> map = Collections.emptyMap();
        this.taskId = 14;
        this.first = holder;
        this.second = request;
        this.third = completer;
    }

    /**
     * Fixes taskId to 15, the renderer init branch for the dual processor.
     */
    public TaskRunner4(DualGlSurfaceProcessor holder, DynamicRangeInfo request, androidx.concurrent.futures.b_2 completer) {
        Map<String, String> map = Collections.emptyMap();
        this.taskId = 15;
        this.first = holder;
        this.second = request;
        this.third = completer;
    }

    /**
     * General form: kind picks the run branch, and the three objects must match that branch's
     * casts.
     */
    public TaskRunner4(int kind, Object firstTarget, Object secondSource, Object payload) {
        this.taskId = kind;
        this.first = firstTarget;
        this.second = secondSource;
        this.third = payload;
    }

}
