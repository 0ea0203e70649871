/*
 * Packs many small deferred actions into one Runnable: a constructor stores an operation code, a
 * receiver and one argument, and run casts both objects to the types its case expects before
 * acting on them. Cases publish or queue providers, deliver future values and buffer states to
 * observers, record crash user ids and errors, and prepare worker threads. Others show date-format
 * errors, store App Check secrets and tokens, wire camera surfaces, relay encoder events and
 * scroll a text view into sight. Codes matched by no case reach the scroll branch, so a wrong code
 * fails on its casts.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.StrictMode;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.video.internal.BufferProvider$State;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.R$string;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONException;
import org.json.JSONObject;

import qr.barcode.scanner.fragment.EarnCreditFragment;
import qr.barcode.scanner.widgets.ExpandableTextView;

/** Runs one of several queued operations, selected by {@link #what}, on a target and an argument. */
public final class TaskDispatcher2 implements Runnable {
    public final Object operation;
    public final Object target;
    public final int what;


    /**
     * The first argument is the case code, the second the receiver and the third the argument.
     * Nothing is checked here, so a mismatched pair only fails with ClassCastException when run
     * casts them.
     */
    public TaskDispatcher2(int dispatchOpPost, Object thisInstance, Object operation) {
        this.what = dispatchOpPost;
        this.target = thisInstance;
        this.operation = operation;
    }

    /** Forwards a new output format to the encoder callback while the encoder is active. */
    private void notifyState() {
        MediaCodecCallback callback = (MediaCodecCallback) this.target;
        MediaFormat mediaFormat = (MediaFormat) this.operation;
        // Once the callback is stopped, the format is dropped after only a log-level check.
        if (callback.stopped) {
            Logger2.isLevelEnabled(5, callback.encoder.a);
            return;
        }
        // Ordinals 0, 7 and 8 drop the format, 1 to 6 forward it, and any other ordinal throws
        // IllegalStateException naming the state.
        switch (callback.encoder.t.ordinal()) {
            case 0:
            case 7:
            case 8:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                EncoderCallback encoderCallback;
                Executor executor;
                // The callback and its executor are read together under the encoder's lock so they
                // form a matching pair. The task is posted only after the lock is released, so the
                // executor is not invoked while holding it.
                synchronized (callback.encoder.b) {
                    androidx.camera.video.internal.encoder.e encoder = callback.encoder;
                    encoderCallback = encoder.r;
                    executor = encoder.s;
                }
                try {
                    executor.execute(new FormatUpdateTask(encoderCallback, mediaFormat));
                    return;
                } catch (RejectedExecutionException e) {
                    Logger2.error(callback.encoder.a, "Unable to post to the supplied executor.", e);
                    return;
                }
            default:
                throw new IllegalStateException("Unknown state: " + callback.encoder.t);
        }
    }

    @Override
    public final void run() {
        int i = this.what;
        Object argument = this.operation;
        Object receiver = this.target;
        switch (i) {
            case 0:
                DeferredProvider deferredProvider = (DeferredProvider) receiver;
                Provider2 provider = (Provider2) argument;
                // Publishing is one-shot: a second call throws before any state changes. The
                // handler is taken and cleared in the same synchronized block that stores the
                // provider.
                if (deferredProvider.provider != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ResultCallback2 resultCallback2;
                synchronized (deferredProvider) {
                    resultCallback2 = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.provider = provider;
                }
                // The handler receives the provider after the lock is released; a null handler
                // makes this throw NullPointerException.
                resultCallback2.onResult(provider);
                return;

            case 1:
                LazySet lazySet = (LazySet) receiver;
                Provider2 provider2 = (Provider2) argument;
                synchronized (lazySet) {
                    // While values is null, the provider is queued unresolved in providers. Once
                    // values exists, the provider is resolved at once with get() inside the lock
                    // and only its value is kept.
                    if (lazySet.values == null) {
                        lazySet.providers.add(provider2);
                    } else {
                        lazySet.values.add(provider2.get());
                    }
                }
                return;
            case 2:
                // Delivers the forwarder's future value to the observer, sending an
                // ExecutionException or InterruptedException to onError instead of out of run.
                ValueForwarder valueForwarder = (ValueForwarder) receiver;
                StateObserver stateObserver = (StateObserver) argument;
                Exception e;
                try {
                    // Keeps the checked catch clauses below valid.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    stateObserver.onNewData(valueForwarder.future.value);
                    return;
                } catch (ExecutionException executionException) {
                    e = executionException;
                    stateObserver.onError(e);
                    return;
                } catch (InterruptedException interruptedException) {
                    e = interruptedException;
                    stateObserver.onError(e);
                    return;
                }
            case 3:
                ((com.google.firebase.crashlytics.internal.common.a_2) receiver).c((String) argument, Boolean.FALSE);
                return;
            case 4:
                CrashReporter crashReporter = (CrashReporter) receiver;
                String string = (String) argument;
                CrashDataStore dataStore = crashReporter.controller.d;
                // The id goes through TextUtil.truncate with limit 1024 before comparing, so the
                // stored and compared value is the truncated form.
                String truncated = TextUtil.truncate(1024, string);
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) dataStore.userId;
                synchronized (atomicMarkableReference) {
                    String str = (String) ((AtomicMarkableReference) dataStore.userId).getReference();
                    boolean changed = true;
                    // Null-safe comparison: two nulls count as equal, as do two equal strings.
                    if (truncated == null ? str == null : truncated.equals(str)) {
                        changed = false;
                    }
                    // Only a changed id is stored, with its mark set to true. Only then, after
                    // leaving the lock, is a DispatchRunnable for the data store handed to the
                    // workers. An unchanged id returns without scheduling anything.
                    if (changed) {
                        ((AtomicMarkableReference) dataStore.userId).set(truncated, true);
                    } else {
                        return;
                    }
                }
                ((com.google.firebase.crashlytics.internal.concurrency.a_2) dataStore.workers).b.e(new DispatchRunnable(dataStore, 23));
                return;
            case 5:
                CrashReporter reporter = (CrashReporter) receiver;
                Throwable throwable = (Throwable) argument;
                Map emptyMap = Collections.EMPTY_MAP;
                com.google.firebase.crashlytics.internal.common.a_2 controller = reporter.controller;
                Thread currentThread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtHandler uncaughtHandler = controller.n;
                // The error is dropped while the uncaught handler is busy with an exception; with
                // no handler installed, it goes on to be recorded.
                if (uncaughtHandler == null || !uncaughtHandler.handlingException.get()) {
                    // Whole seconds by integer division, so 5,999 ms becomes 5.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.g();
                    // With no current session id, the error is dropped silently.
                    if (sessionId != null) {
                        CrashEvent crashEvent = new CrashEvent(sessionId, timestampSeconds, emptyMap);
                        CrashDataStore eventStore = controller.m;
                        eventStore.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        // Persisted under event type "error" with an empty custom-key map and the
                        // current thread passed as the thread.
                        eventStore.persistEvent(throwable, currentThread, "error", crashEvent, false);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) receiver;
                Runnable runnable = (Runnable) argument;
                // Applies the factory's priority and, when one is set, its StrictMode thread
                // policy on the current thread before running the task, so both settings hold
                // while the task runs.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 7:
                com.google.android.material.datepicker.g formatWatcher = (com.google.android.material.datepicker.g) receiver;
                TextInputLayout textInputLayout = formatWatcher.a;
                DateFormat dateFormat = formatWatcher.c;
                Context context = textInputLayout.getContext();
                String string2 = context.getString(R$string.mtrl_picker_invalid_format);
                // The message is the invalid-format text, followed on new lines by the expected
                // pattern from the argument and an example built from today's date in the
                // watcher's format. In both, ordinary spaces are replaced with char 160.
                String str2 = "\n" + String.format(context.getString(R$string.mtrl_picker_invalid_format_use), ((String) argument).replace(' ', (char) 160)) + "\n" + String.format(context.getString(R$string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarUtil.getTodayCalendar().getTimeInMillis())).replace(' ', (char) 160));
                textInputLayout.setError(string2 + str2);
                formatWatcher.a();
                return;
            case 8:
                com.google.firebase.a_2 firebaseApp = (com.google.firebase.a_2) receiver;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                firebaseApp.a();
                Context context2 = firebaseApp.a;
                String persistenceKey = firebaseApp.f();
                Checks.checkNotNull(context2);
                Checks.checkNotEmpty(persistenceKey);
                // The secret lives in a preferences file whose name ends with the app's
                // persistence key, so each persistence key gets its own secret.
                SharedPreferences sharedPreferences = context2.getSharedPreferences("com.google.firebase.appcheck.debug.store." + persistenceKey, 0);
                String string3 = sharedPreferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null);
                // On first use, a random UUID becomes the secret and is saved with apply(), which
                // writes asynchronously. Later runs read that same value back. The task completes
                // with whichever value was found or made.
                if (string3 == null) {
                    string3 = UUID.randomUUID().toString();
                    sharedPreferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", string3).apply();
                }
                taskCompletionSource.setResult(string3);
                return;
            case 9:
                TokenStore tokenStore = (TokenStore) receiver;
                SdkToken sdkToken = (SdkToken) argument;
                SharedPreferences sharedPreferences2 = (SharedPreferences) tokenStore.storage.preferences.get();
                if (sdkToken instanceof SdkToken) {
                    SharedPreferences.Editor editorEdit = sharedPreferences2.edit();
                    String str3 = null;
                    try {
                        // Token, receivedAt and expiresIn are serialized into one JSON string. If
                        // serialization fails, the error is logged and null is put under the token
                        // key, which the SharedPreferences editor treats as removing it.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("token", sdkToken.token);
                        jSONObject.put("receivedAt", sdkToken.receivedAt);
                        jSONObject.put("expiresIn", sdkToken.expiresIn);
                        str3 = jSONObject.toString();
                    } catch (JSONException e2) {
                        Log.e("psh.vh1", "Could not serialize token: " + e2.getMessage());
                    }
                    // Token and type are written through one editor and saved asynchronously by
                    // apply().
                    editorEdit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", str3).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
                    return;
                }
                sharedPreferences2.edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", sdkToken.token).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                return;
            case 10:
                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) receiver;
                PendingSnapshot pendingSnapshot = (PendingSnapshot) argument;
                surfaceProcessor.pendingSnapshots.add(pendingSnapshot);
                return;
            case 11:
                SurfaceProcessor surfaceProcessor2 = (SurfaceProcessor) receiver;
                SurfaceOutput surfaceOutput = (SurfaceOutput) argument;
                // The output's surface is obtained with a close listener that runs on the GL
                // executor, then registered with the renderer and remembered in outputSurfaces
                // keyed by the output.
                Surface outputSurface = surfaceOutput.getSurface(surfaceProcessor2.glExecutor, new OutputCloseListener(1, surfaceProcessor2, surfaceOutput));
                surfaceProcessor2.renderer.registerOutputSurface(outputSurface);
                surfaceProcessor2.outputSurfaces.put(surfaceOutput, outputSurface);
                return;
            case 12:
                SurfaceProcessor surfaceProcessor3 = (SurfaceProcessor) receiver;
                InputSurfaceRequest surfaceRequest = (InputSurfaceRequest) argument;
                int inputCount = surfaceProcessor3.inputSurfaceCount + 1;
                surfaceProcessor3.inputSurfaceCount = inputCount;
                GlRenderer glRenderer = surfaceProcessor3.renderer;
                // The renderer must be initialized and this must run on its GL thread, since the
                // new SurfaceTexture is attached to the renderer's texture name.
                GlChecks.checkInitState(glRenderer.initialized, true);
                GlChecks.checkGlThread(glRenderer.glThread);
                int textureName = glRenderer.textureName;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
                Size size = surfaceRequest.resolution;
                // The buffer size follows the requested resolution, so a 1920x1080 request gives
                // 1920x1080 buffers.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                GlExecutor glExecutor = surfaceProcessor3.glExecutor;
                // Transformation updates and surface release both run on the GL executor.
                // Frame-available events reach the processor on its GL handler, and that listener
                // is registered after the surface has been handed to the request.
                surfaceRequest.setTransformationListener(glExecutor, new Tracker2(15, surfaceProcessor3, surfaceRequest));
                SurfaceReleaseCallback releaseCallback = new SurfaceReleaseCallback(surfaceProcessor3, surfaceRequest, surfaceTexture, surface);
                surfaceRequest.provideSurface(surface, glExecutor, releaseCallback);
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor3, surfaceProcessor3.glHandler);
                return;
            case 13:
                ManagedSurface managedSurface = (ManagedSurface) receiver;
                String str4 = (String) argument;
                try {
                    // Blocks until the surface's termination future completes; on success, the
                    // active count drops by one and onTerminated runs. If the future fails, the
                    // failure is logged with the stack trace string passed as argument. It is then
                    // rethrown as IllegalArgumentException, carrying the closed flag and use count
                    // read under the surface's lock.
                    managedSurface.terminationFuture.get();
                    ManagedSurface.activeCount.decrementAndGet();
                    ManagedSurface.totalCount.get();
                    managedSurface.onTerminated();
                    return;
                } catch (Exception e3) {
                    Logger2.debug("DeferrableSurface", "Unexpected surface termination for " + managedSurface + "\nStack Trace:\n" + str4);
                    synchronized (managedSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", managedSurface, managedSurface.closed, Integer.valueOf(managedSurface.useCount)), e3);
                    }
                }
            case 14:
                Callable callable = (Callable) receiver;
                BaseFuture future = (ResultFuture) ((FutureHolder) argument).future;
                try {
                    // Completes the future with the callable's value, or exceptionally with any
                    // Exception it throws, so a failing callable still completes the future.
                    future.set(callable.call());
                    return;
                } catch (Exception e4) {
                    future.setException(e4);
                    return;
                }
            case 15:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) receiver;
                InputSurfaceRequest surfaceRequest2 = (InputSurfaceRequest) argument;
                dualProcessor.inputSurfaceCount++;
                DualGlRenderer dualRenderer = dualProcessor.renderer;
                boolean primary = surfaceRequest2.primary;
                Size size2 = surfaceRequest2.resolution;
                GlChecks.checkInitState(dualRenderer.initialized, true);
                GlChecks.checkGlThread(dualRenderer.glThread);
                // A primary request binds to the primary texture and is kept as primaryTexture.
                // Any other request binds to the secondary texture and becomes secondaryTexture,
                // the only one given a frame-available listener on the GL handler.
                int textureName2 = primary ? dualRenderer.primaryTextureName : dualRenderer.secondaryTextureName;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureName2);
                surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                surfaceRequest2.provideSurface(surface2, dualProcessor.glExecutor, new DualSurfaceReleaseCallback(dualProcessor, surfaceTexture2, surface2));
                if (primary) {
                    dualProcessor.primaryTexture = surfaceTexture2;
                } else {
                    dualProcessor.secondaryTexture = surfaceTexture2;
                    surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                }
                return;
            case 16:
                DualSurfaceProcessor dualProcessor2 = (DualSurfaceProcessor) receiver;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) argument;
                // Same output registration as code 11, but with a close listener built for the
                // dual processor.
                Surface outputSurface2 = surfaceOutput2.getSurface(dualProcessor2.glExecutor, new OutputCloseListener(2, dualProcessor2, surfaceOutput2));
                dualProcessor2.renderer.registerOutputSurface(outputSurface2);
                dualProcessor2.outputSurfaces.put(surfaceOutput2, outputSurface2);
                return;
            case 17:
                Adapter2 adapter2 = (Adapter2) receiver;
                FragmentActivity fragmentActivity = (FragmentActivity) argument;
                FragmentCompanion fragmentCompanion = EarnCreditFragment.companion;
                adapter2.open(fragmentActivity);
                return;
            case 18:
                Executor executor = (Executor) receiver;
                MediaCodecCallback codecCallback = (MediaCodecCallback) argument;
                // Fails fast on a null callback before anything is posted; otherwise a
                // TaskRunnable3 wrapping it runs on the receiver executor.
                Objects.requireNonNull(codecCallback);
                executor.execute(new TaskRunnable3(codecCallback, 16));
                return;
            case 19:
                androidx.camera.video.internal.encoder.e eVar = (androidx.camera.video.internal.encoder.e) receiver;
                AcquiredBuffer acquiredBuffer = (AcquiredBuffer) argument;
                eVar.m.remove(acquiredBuffer);
                return;
            case 20:
                ((androidx.camera.video.internal.encoder.e) receiver).l.remove((androidx.concurrent.futures.b_2) argument);
                return;
            case 21:
                // The entry's key observer is notified with the new state; the entry's value is
                // not used.
                Map.Entry entry = (Map.Entry) receiver;
                ((StateObserver) entry.getKey()).onNewData((BufferProvider$State) argument);
                return;
            case 22:
                ((EncoderBufferProvider) receiver).listeners.remove((StateObserver) argument);
                return;
            case 23:
                EncoderBufferProvider encoderBufferProvider = (EncoderBufferProvider) receiver;
                ((androidx.concurrent.futures.b_2) argument).b(encoderBufferProvider.state);
                return;
            case 24:
                ((StateObserver) receiver).onNewData((BufferProvider$State) argument);
                return;
            case 25:
                ((EncoderCallback) receiver).onOutputConfigUpdate((OutputConfig) argument);
                return;
            case 26:
                MediaCodecCallback codecCallback2 = (MediaCodecCallback) receiver;
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) argument;
                androidx.camera.video.internal.encoder.e eVar2 = codecCallback2.encoder;
                // Uses the same state filter as notifyState: ordinals 0, 7 and 8 ignore the codec
                // error. Ordinals 1 to 6 pass 1, its message and the exception to the encoder's a
                // method, and any other ordinal throws.
                switch (eVar2.t.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        eVar2.a(1, codecException.getMessage(), codecException);
                        return;
                    default:
                        throw new IllegalStateException("Unknown state: " + eVar2.t);
                }
            case 27:
                // Relays an output format change through notifyState and its state filter.
                notifyState();
                return;
            case 28:
                ((SurfaceListener) receiver).onSurfaceUpdate((Surface) argument);
                return;
            default:
                ExpandableTextView expandableTextView = (ExpandableTextView) receiver;
                NestedScrollView nestedScrollView = (NestedScrollView) argument;
                int defaultValue = ExpandableTextView.DEFAULT_VALUE;
                int[] viewLocation = new int[2];
                expandableTextView.getLocationInWindow(viewLocation);
                int viewTop = viewLocation[1];
                // Worked example: a view with top 900 and height 200 ends at 1100, and a scroll
                // view with top 100 and height 800 ends at 900. The view overflows by 200, so at a
                // density where 16dp is 48px, the delta passed to u is 248.
                int viewBottom = expandableTextView.getHeight() + viewTop;
                int[] scrollLocation = new int[2];
                nestedScrollView.getLocationInWindow(scrollLocation);
                int scrollTop = scrollLocation[1];
                int scrollBottom = nestedScrollView.getHeight() + scrollTop;
                // Scrolls so the text view is fully visible, with a 16dp margin.
                if (viewBottom > scrollBottom) {
                    nestedScrollView.u(0, (viewBottom - scrollBottom) + DimensionUtil.dpToPx(16.0f), false);
                    return;
                } else {
                    // Otherwise, if the view's top is above the scroll view's top, the delta is
                    // the negative gap minus the margin. A view already fully inside gets no call.
                    if (viewTop < scrollTop) {
                        nestedScrollView.u(0, (viewTop - scrollTop) - DimensionUtil.dpToPx(16.0f), false);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Shortcut for code 5: when run, the throwable is recorded through the reporter's controller
     * as an error event.
     */
    public TaskDispatcher2(CrashReporter crashReporter, Throwable th) {
        this.what = 5;
        Map emptyMap = Collections.EMPTY_MAP;
        this.target = crashReporter;
        this.operation = th;
    }
}
