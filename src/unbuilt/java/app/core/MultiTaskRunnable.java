/*
 * Bundles many unrelated deferred actions into one Runnable, and the integer kind chooses which
 * branch run() takes. Each branch casts payload and target to the types it expects, so the
 * constructor arguments must match the kind or run() throws ClassCastException. The branches cover
 * handing off future results, fanning out to listeners, gRPC name resolution and channel
 * callbacks, a bounded dispatcher worker loop, toast display, billing timeouts, flag cache
 * invalidation and service binding. Only kind 14 changes the object's own state, by replacing
 * payload between tasks, and toString has a custom form only for kind 0.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzr;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.ProxiedSocketAddress;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;


/**
 * Each instance performs one action, chosen by the kind fixed at construction; it can be posted or
 * executed like any Runnable.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Not final because kind 14 overwrites it with each newly polled task, so a re-dispatched
     * instance resumes with the task it has not yet run.
     */
    public Object payload;
    /**
     * For most kinds this is the object whose method run() calls, and payload is the argument
     * passed to it.
     */
    public final Object target;

    /**
     * Stores the arguments unchecked, so a kind paired with the wrong payload or target fails only
     * later, when run() casts them.
     */
    public MultiTaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Runs the target task at once if the service is already connected, queues it while a bind is
     * in progress, or starts a new bind with the task queued first.
     */
    private final void connectOrRun() {
        ServiceConnector connector = (ServiceConnector) payload;
        Runnable task = (Runnable) this.target;
        // Checks the unbound, not-binding state first, so exactly one bind attempt is started;
        // later calls see binding set to true and only queue.
        if ((IInterface) connector.service == null && !connector.binding) {
            Log.isLoggable("ServiceConnMgrImpl", 4);
            ArrayList pending = (ArrayList) connector.pendingTasks;
            synchronized (pending) {
                pending.add(task);
            }
            // The callback is stored on the connector and binding is set before bindService is
            // called, so a callback that arrives during the call finds both already in place.
            BindCallback connection = new BindCallback(connector, 1);
            connector.connection = connection;
            connector.binding = true;
            if (!((Context) connector.context).bindService((Intent) connector.bindIntent, connection, 65)) {
                Log.isLoggable("ServiceConnMgrImpl", 4);
                // If bindService returns false, binding is reset and every queued task, this one
                // included, is discarded without running; a later call will try to bind again.
                connector.binding = false;
                ArrayList failed = (ArrayList) connector.pendingTasks;
                synchronized (failed) {
                    failed.clear();
                    return;
                }
            }
            return;
        }
        // A bind is still pending, so the task waits in the shared list, which is locked on itself
        // against concurrent adds and clears.
        if (connector.binding) {
            Log.isLoggable("ServiceConnMgrImpl", 4);
            ArrayList pending = (ArrayList) connector.pendingTasks;
            synchronized (pending) {
                pending.add(task);
                return;
            }
        }
        // Only reached when a service is present and no bind is pending, and then the task runs on
        // the calling thread.
        task.run();
    }

    @Override
    public final void run() {
        // Kind 20 and any kind above 28 have no case of their own and fall to the default
        // messenger-binding branch.
        switch (this.kind) {
            case 0: {
                Object state = ((com.google.android.gms.internal.mlkit_vision_barcode.r) payload).a;
                // Inspects the future's stored state before reading it; if that state carries a
                // non-null entry, the request fails without calling get().
                if ((state instanceof com.google.android.gms.internal.mlkit_vision_barcode.n
                        ? ((com.google.android.gms.internal.mlkit_vision_barcode.n) state).a : null) != null) {
                    ((ZoomRequest) this.target).onFailure();
                    return;
                }
                Object value;
                try {
                    com.google.android.gms.internal.mlkit_vision_barcode.p future =
                            (com.google.android.gms.internal.mlkit_vision_barcode.r) payload;
                    // The future must already be complete, so get() cannot block here; an
                    // incomplete future throws IllegalStateException, which the Throwable catch
                    // below turns into onFailure.
                    if (!future.isDone()) {
                        throw new IllegalStateException(
                                StringFormatter.lenientFormat("Future was expected to be done: %s", future));
                    }
                    boolean interrupted = false;
                    try {
                        // get() is retried after each interruption instead of giving up, and the
                        // interrupt flag is restored once a value is obtained, so callers still
                        // see the interruption.
                        while (true) {
                            try {
                                value = future.get();
                                break;
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } catch (ExecutionException e) {
                    e.getCause();
                    ((ZoomRequest) this.target).onFailure();
                    return;
                } catch (Throwable e) {
                    ((ZoomRequest) this.target).onFailure();
                    return;
                }
                ZoomRequest request = (ZoomRequest) this.target;
                Float zoom = (Float) value;
                // Only ratios of at least 1.0 are applied: 2.0 updates the controller and issues
                // the zoom, while 0.5 is ignored and the method only resets the flag.
                if (zoom >= 1.0F) {
                    com.google.android.gms.internal.mlkit_vision_barcode.v controller = request.zoomController;
                    float floatValue = zoom;
                    // The stored ratio is updated under the controller's lock, so a reader holding
                    // that lock never sees the value partway through the update.
                    synchronized (controller.c) {
                        controller.j = floatValue;
                        controller.f(false);
                    }
                    request.zoomController.e(request.cameraControl, request.cameraInfo, zoom, request.listener);
                }
                // Runs on the success path whether or not the zoom was applied; the failure paths
                // above return before reaching it.
                request.zoomController.b.set(false);
                return;
            }
            case 1:
                ((Application) payload).unregisterActivityLifecycleCallbacks((LifecycleTracker) this.target);
                return;
            case 2:
                ((ReceiverHolder) this.target).context.unregisterReceiver((StateReceiver) payload);
                return;
            case 3:
                // Copies the finished source future's outcome into the target's completer: a value
                // completes it, a cancellation cancels the target without interrupting, and an
                // execution failure passes on the underlying cause; each step is skipped when
                // there is no completer.
                try {
                    try {
                        CompleterFuture future = (ChainedFuture) this.target;
                        Object value = FutureHelper.getDone((ListenableFuture) payload);
                        androidx.concurrent.futures.b_2 completer = future.completer;
                        if (completer != null) {
                            completer.b(value);
                        }
                    } catch (CancellationException e) {
                        ((ChainedFuture) this.target).cancel(false);
                    } catch (ExecutionException e) {
                        CompleterFuture future = (ChainedFuture) this.target;
                        Throwable cause = e.getCause();
                        androidx.concurrent.futures.b_2 completer = future.completer;
                        if (completer != null) {
                            completer.d(cause);
                        }
                    }
                } finally {
                    ((ChainedFuture) this.target).source = null;
                }
                return;
            case 4:
                ((CustomTabsRelay) this.target).callback.extraCallback((String) payload);
                return;
            case 5:
                ((CustomTabsRelay) this.target).callback.onActivityResized((Bundle) payload);
                return;
            case 6: {
                // Starts the fade-in for one batch of pending added items, each animating alpha to
                // 1 over the animator's add duration.
                FadeInAnimator animator = (FadeInAnimator) this.target;
                ArrayList batch = (ArrayList) payload;
                int size = batch.size();
                for (int index = 0; index < size; index++) {
                    androidx.recyclerview.widget.n holder = (androidx.recyclerview.widget.n) batch.get(index);
                    animator.getClass();
                    View itemView = holder.a;
                    ViewPropertyAnimator animate = itemView.animate();
                    // Each holder is recorded as running before its animation starts, so the
                    // listener can find and remove it when the animation ends.
                    animator.runningAdds.add(holder);
                    animate.alpha(1.0F).setDuration(animator.addDuration)
                            .setListener(new FadeInListener(animator, holder, itemView, animate)).start();
                }
                // The batch is emptied and then removed from the pending batches, so it cannot be
                // started a second time.
                batch.clear();
                animator.pendingAddBatches.remove(batch);
                return;
            }
            case 7:
                ((StreamHandler) this.target).observer.onNext((com.google.protobuf.j) payload);
                return;
            case 8:
                // Fails with an IllegalStateException unless the channel's shutdown flag is
                // already set.
                Checks.checkState("Channel must have been shut down",
                        ((io.grpc.internal.g) ((ShutdownTask) this.target).channelHolder.channel).G.get());
                return;
            case 9:
                ((StateNotifier) this.target).listener.onStateChange((StateInfo) payload);
                return;
            case 10:
                ((BalancerHelper) ((HelperTask) this.target).helper).updateBalancingState((PickerUpdate) payload);
                return;
            case 11: {
                // Resolves the resolver's host once and reports either a result or an error to the
                // listener.
                ResolverListener listener = (ResolverListener) payload;
                io.grpc.internal.c resolver = (io.grpc.internal.c) this.target;
                String host = resolver.g;
                SyncExecutor executor = resolver.k;
                Logger logger = io.grpc.internal.c.t;
                Level level = Level.FINER;
                if (logger.isLoggable(level)) {
                    logger.finer("Attempting DNS resolution of " + host);
                }
                ResolutionOutcome outcome = null;
                // An IOException from the lookups is reported as UNAVAILABLE, with the host named
                // in the description and the exception kept as the cause.
                try {
                    // A proxy lookup is made on an unresolved address first; if it returns a
                    // proxied address, DNS is skipped and the single proxy group becomes the whole
                    // address list.
                    InetSocketAddress address = InetSocketAddress.createUnresolved(host, resolver.h);
                    ProxiedSocketAddress proxiedAddress = resolver.b.a(address);
                    AddressGroup proxyGroup;
                    if (proxiedAddress != null) {
                        proxyGroup = new AddressGroup(proxiedAddress);
                    } else {
                        proxyGroup = null;
                    }
                    List addresses = Collections.EMPTY_LIST;
                    ResolverAttributes attributes = ResolverAttributes.EMPTY;
                    ConfigOrError config = null;
                    if (proxyGroup != null) {
                        if (logger.isLoggable(level)) {
                            logger.finer("Using proxy address " + proxyGroup);
                        }
                        addresses = Collections.singletonList(proxyGroup);
                    } else {
                        // Without a proxy, the resolver's own lookup supplies an error, an address
                        // list and a config; missing parts keep the empty list and null config set
                        // above.
                        outcome = resolver.e();
                        CallStatus error = (CallStatus) outcome.error;
                        // Returning here still runs the finally block, so completion is posted
                        // with succeeded false.
                        if (error != null) {
                            listener.onError(error);
                            return;
                        }
                        List resolved = (List) outcome.addresses;
                        if (resolved != null) {
                            addresses = resolved;
                        }
                        ConfigOrError resolvedConfig = (ConfigOrError) outcome.config;
                        if (resolvedConfig != null) {
                            config = resolvedConfig;
                        }
                    }
                    // The attributes are always empty; only the addresses and config vary with the
                    // lookup.
                    listener.onResult(new ResolutionResult(addresses, attributes, config));
                } catch (IOException e) {
                    listener.onError(CallStatus.UNAVAILABLE.withDescription("Unable to resolve host " + host)
                            .withCause(e));
                } finally {
                    // Success means a lookup outcome exists and carries no error, so the proxy
                    // path, which leaves outcome null, and the IOException path both post false
                    // here.
                    boolean succeeded = outcome != null && (CallStatus) outcome.error == null;
                    executor.execute(new ResolveDone(this, succeeded, 0));
                }
                return;
            }
            case 12: {
                ExecutorThreadFactory factory = (ExecutorThreadFactory) this.target;
                // On threads from a factory that forbids network use, any network access on this
                // thread kills the process instead of only being logged.
                if (factory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork()
                            .penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable e) {
                    // Any throwable from the task is caught so the worker thread survives; it is
                    // logged only when error-level logging is enabled for the GlideExecutor tag.
                    factory.throwableHandler.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                return;
            }
            case 13: {
                // Iterates over a copy, so listeners that add or remove listeners inside onClose
                // do not affect this pass.
                ArrayList listeners = new ArrayList<>(((StatusBroadcaster) this.target).listeners);
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((StatusListener) listeners.get(index)).onClose((CallStatus) payload);
                }
                return;
            }
            case 14: {
                // Worker loop: runs the current task, then keeps polling and running tasks until
                // the queue is empty or a fairness check hands the worker back.
                int rounds = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) payload).run();
                        } catch (Throwable e) {
                            // A failing task is passed to the coroutine exception handler and the
                            // loop goes on to the next task instead of ending.
                            CoroutineExceptions.handle(e, EmptyCoroutineContext.a);
                        }
                        Runnable next = ((BoundedDispatcher) this.target).pollTask();
                        if (next == null) {
                            return;
                        }
                        payload = next;
                        // After 16 tasks in a row, hand the worker back to the parent dispatcher if it asks for it.
                        if (++rounds < 16) {
                            continue;
                        }
                        BoundedDispatcher bounded = (BoundedDispatcher) this.target;
                        if (!DispatchSupport.isDispatchNeeded(bounded.parent, bounded)) {
                            continue;
                        }
                        BoundedDispatcher owner = (BoundedDispatcher) this.target;
                        // Re-dispatches this same instance, whose payload already holds the
                        // waiting task, onto the parent and returns without running it.
                        DispatchSupport.dispatch(owner.parent, owner, this);
                        return;
                    }
                } catch (Throwable e) {
                    // A throwable that escapes the loop frees one running-worker slot under the
                    // lock before it is rethrown.
                    BoundedDispatcher bounded = (BoundedDispatcher) this.target;
                    synchronized (bounded.workerLock) {
                        BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(bounded);
                    }
                    throw e;
                }
            }
            case 15: {
                EventSink sink = (EventSink) this.target;
                QueuedEvent event = (QueuedEvent) payload;
                ((EventRelay) sink).deliver(event);
                return;
            }
            case 16:
                ((TransportController) this.target).handleEvent((TransportEvent) payload);
                return;
            case 17:
                ((SubchannelState) ((SubchannelCallback) this.target).subchannel).listener
                        .onAddresses((AddressUpdate) payload);
                return;
            case 18:
                ((SubchannelState) ((SubchannelCallback) this.target).subchannel).listener
                        .onPickerUpdate((PickerUpdate) payload);
                return;
            case 19: {
                // A UtilTask is posted to the UI thread before the toast is built.
                UiThread.post(new UtilTask(5));
                ToastHelper helper = (ToastHelper) payload;
                helper.getClass();
                Application application = AppContext.getApp();
                ToastWrapper toast;
                // A system toast is used when notifications are enabled and overlay permission is
                // missing; with overlay permission an OverlayToast with its own window parameters
                // is used; otherwise an OverlayToast in mode 0.
                if (new NotificationAccess(application).manager.areNotificationsEnabled()
                        && !Settings.canDrawOverlays(AppContext.getApp())) {
                    toast = new SystemToast(helper);
                } else if (Settings.canDrawOverlays(AppContext.getApp())) {
                    OverlayToast overlayToast = new OverlayToast(helper, 1);
                    toast = overlayToast;
                    // Only the mode-1 overlay toast gets layout parameters and the window manager,
                    // because it is added to a window by itself.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    overlayToast.layoutParams = layoutParams;
                    overlayToast.windowManager = (WindowManager) AppContext.getApp().getSystemService("window");
                    layoutParams.type = 2038;
                } else {
                    toast = new OverlayToast(helper, 0);
                }
                // The toast is held weakly, so this static reference alone does not keep it in
                // memory.
                ToastHelper.lastToast = new WeakReference<>(toast);
                CharSequence text = (CharSequence) this.target;
                Drawable[] icons = toast.style.icons;
                View view;
                // The custom layout is inflated here only when at least one of the four icon slots
                // holds a drawable; otherwise the toast's own view is reused below.
                if (!"dark".equals(null) && !"light".equals(null) && icons[0] == null && icons[1] == null
                        && icons[2] == null && icons[3] == null) {
                    view = null;
                } else {
                    view = ((LayoutInflater) AppContext.getApp().getSystemService("layout_inflater"))
                            .inflate(com.blankj.utilcode.R.layout.utils_toast_view, null);
                    TextView textView = (TextView) view.findViewById(android.R.id.message);
                    if ("dark".equals(null)) {
                        ((GradientDrawable) view.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                        textView.setTextColor(-1);
                    }
                    textView.setText(text);
                    // Icons are placed independently at left, top, right and bottom; each slot
                    // that is set becomes the background of its icon view and makes it visible.
                    if (icons[0] != null) {
                        View iconView = view.findViewById(com.blankj.utilcode.R.id.utvLeftIconView);
                        Drawable drawable = icons[0];
                        WeakHashMap viewCache = ViewCompatCache.cache;
                        iconView.setBackground(drawable);
                        iconView.setVisibility(0);
                    }
                    if (icons[1] != null) {
                        View iconView = view.findViewById(com.blankj.utilcode.R.id.utvTopIconView);
                        Drawable drawable = icons[1];
                        WeakHashMap viewCache = ViewCompatCache.cache;
                        iconView.setBackground(drawable);
                        iconView.setVisibility(0);
                    }
                    if (icons[2] != null) {
                        View iconView = view.findViewById(com.blankj.utilcode.R.id.utvRightIconView);
                        Drawable drawable = icons[2];
                        WeakHashMap viewCache = ViewCompatCache.cache;
                        iconView.setBackground(drawable);
                        iconView.setVisibility(0);
                    }
                    if (icons[3] != null) {
                        View iconView = view.findViewById(com.blankj.utilcode.R.id.utvBottomIconView);
                        Drawable drawable = icons[3];
                        WeakHashMap viewCache = ViewCompatCache.cache;
                        iconView.setBackground(drawable);
                        iconView.setVisibility(0);
                    }
                }
                // A freshly built view replaces the toast's view; otherwise the current view is
                // kept unless it has no message TextView, in which case the default layout is
                // inflated in its place.
                if (view != null) {
                    toast.view = view;
                    toast.toast.setView(view);
                    toast.prepare();
                } else {
                    View current = toast.toast.getView();
                    toast.view = current;
                    if (current == null || current.findViewById(android.R.id.message) == null) {
                        View inflated = toast.view = ((LayoutInflater) AppContext.getApp()
                                .getSystemService("layout_inflater"))
                                .inflate(com.blankj.utilcode.R.layout.utils_toast_view, null);
                        toast.toast.setView(inflated);
                    }
                    ((TextView) toast.view.findViewById(android.R.id.message)).setText(text);
                    toast.prepare();
                }
                // Shown only after prepare() has been called on whichever view path was taken.
                toast.show();
                return;
            }
            case 21: {
                // Regardless of the worker, the payload future is given a new future built around
                // an IllegalStateException saying expedited work needs getForegroundInfoAsync.
                androidx.work.impl.utils.futures.b_2 result = (androidx.work.impl.utils.futures.b_2) payload;
                ((ForegroundInfoTask) this.target).worker.getClass();
                androidx.work.impl.utils.futures.b_2 failed = new androidx.work.impl.utils.futures.b_2();
                failed.j(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
                result.k(failed);
                return;
            }
            case 22: {
                // Parses the received config bytes and invalidates cached flags for the keys it
                // names, telling the updater's callback at most once.
                ConfigMessage message = (ConfigMessage) payload;
                RawConfig config = (RawConfig) this.target;
                HandlerRef ref = (HandlerRef) message.handlerRef;
                // A message with no handler reference is ignored.
                if (ref != null) {
                    Object handler = ref.handler;
                    config.getClass();
                    ConfigUpdater updater = (ConfigUpdater) handler;
                    com.google.android.gms.internal.measurement.p1 parsed;
                    try {
                        byte[] bytes = (byte[]) config.bytes;
                        ExtensionRegistryHolder registryHolder = ExtensionRegistryHolder.INSTANCE;
                        int protobufVersion = ProtobufVersion.CODE;
                        parsed = com.google.android.gms.internal.measurement.p1.u(bytes, ExtensionRegistryHolder.REGISTRY);
                    } catch (zzaeh e) {
                        updater.getClass();
                        // Bytes that fail to parse end the update quietly, without informing any
                        // listener or the callback.
                        return;
                    }
                    // Shared across listeners, so even when several listeners find changes, zza()
                    // is called only once per message.
                    boolean notified = false;
                    for (FlagListener flagListener : (CopyOnWriteArrayList<FlagListener>) updater.client.listeners) {
                        Collection collection = parsed.t();
                        flagListener.getClass();
                        FlagRegistry registry = CachedFlag.REGISTRY;
                        registry.getClass();
                        boolean changed = false;
                        // A null or empty key collection marks nothing as changed for this
                        // listener.
                        if (collection != null && !collection.isEmpty()) {
                            for (String key : (Collection<String>) collection) {
                                FlagEntry entry = (FlagEntry) registry.entries.get(key);
                                if (entry != null) {
                                    CachedFlag flag = entry.flag;
                                    boolean uninitialized;
                                    // A flag that has never been initialized counts as a change;
                                    // initialized flags never do, even when their cache is
                                    // cleared.
                                    if (!flag.initialized) {
                                        uninitialized = true;
                                    } else {
                                        CachedValue cached = flag.cached;
                                        // The unlocked check avoids taking the lock in the common
                                        // case; it is repeated under the lock so two threads
                                        // cannot both clear the cache and bump the generation
                                        // twice.
                                        if (cached != null && (cached.overridden
                                                || ((ValueOrigin) cached.origin).kind == 3 || flag.source.isStale())) {
                                            synchronized (flag) {
                                                CachedValue current = flag.cached;
                                                if (current != null && (current.overridden
                                                        || ((ValueOrigin) current.origin).kind == 3
                                                        || flag.source.isStale())) {
                                                    // Clearing the cache and incrementing the generation
                                                    // makes the next read fetch the flag's value again.
                                                    flag.cached = null;
                                                    ((AtomicInteger) flag.generation.counter).incrementAndGet();
                                                }
                                            }
                                        }
                                        uninitialized = false;
                                    }
                                    changed |= uninitialized;
                                }
                            }
                        }
                        // Example: listeners A and B each find an uninitialized key; A triggers
                        // the callback, and B's change is ignored because notified is already
                        // true.
                        if (changed && !notified) {
                            updater.callback.zza();
                            notified = true;
                        }
                    }
                }
                return;
            }
            case 23: {
                // Reports a service timeout: logs it on the connection under code 9 and gives the
                // callback the timeout outcome.
                BillingConnection connection = (BillingConnection) payload;
                PurchasesCallback callback = (PurchasesCallback) this.target;
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome outcome = BillingOutcomes.SERVICE_TIMEOUT;
                connection.logFailure(9, reason, outcome);
                callback.onResult(outcome, zzca.o());
                return;
            }
            case 24: {
                // Same timeout handling as kind 23, logged under code 3, with only the outcome
                // passed to the callback.
                BillingConnection connection = (BillingConnection) payload;
                BillingCallback callback = (BillingCallback) this.target;
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome outcome = BillingOutcomes.SERVICE_TIMEOUT;
                connection.logFailure(3, reason, outcome);
                callback.onBillingResult(outcome);
                return;
            }
            case 25: {
                // On the main thread this instance re-posts itself to the host's scheduler; only a
                // run off the main thread fires the delayed task.
                SchedulerHost host = (SchedulerHost) payload;
                host.ensureReady();
                if (MainThreads.isMainThread()) {
                    host.scheduler().post(this);
                } else {
                    DelayedTask task = (DelayedTask) this.target;
                    // scheduledAt is reset before fire(), so a task fires at most once per
                    // scheduling; a second run sees zero and does nothing.
                    boolean wasScheduled = task.scheduledAt != 0L;
                    task.scheduledAt = 0L;
                    if (wasScheduled) {
                        task.fire();
                    }
                }
                return;
            }
            case 26:
                // The payload must be the connector and the target the task.
                connectOrRun();
                return;
            case 27: {
                // Delivers the purchase update to the connection's listener; any throwable it
                // raises is caught so it does not escape run().
                BillingRequest request = (BillingRequest) payload;
                BillingOutcome outcome = (BillingOutcome) this.target;
                try {
                    ((BillingConnection) request.connection).updatesListener.onPurchasesUpdated(outcome);
                } catch (Throwable e) {
                    com.google.android.gms.internal.play_billing.a_2.i("BillingClient");
                }
                return;
            }
            case 28: {
                // Must run on the measurement worker thread after initialization; both checks
                // precede reading app metadata, which is then queued with the callback as a
                // code-29 task.
                MeasurementServiceClient client = ((AppMeasurementDynamiteService) this.target).a.m();
                MeasurementCallback callback = (MeasurementCallback) payload;
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzr appMetadata = client.getAppMetadata(false);
                client.enqueue(new MeasurementTask(client, appMetadata, callback, 29, false));
                return;
            }
            default: {
                // Completes a messenger connection from a bound IBinder; all state changes happen
                // while holding the connection's lock.
                IBinder binder = (IBinder) this.target;
                MessengerConnection connection = (MessengerConnection) payload;
                synchronized (connection) {
                    // A null binder fails the connection with a fixed message instead of wrapping
                    // it.
                    if (binder == null) {
                        connection.fail("Null service connection");
                    } else {
                        try {
                            // If wrapping the binder throws RemoteException, the connection fails
                            // with that message and state is left unchanged.
                            connection.messenger = new MessengerProxy(binder);
                        } catch (RemoteException e) {
                            connection.fail(e.getMessage());
                            return;
                        }
                        // The state is set to 2 before the follow-up ConnectionTask is submitted
                        // to the owner's executor.
                        connection.state = 2;
                        ConnectionTask task = new ConnectionTask(connection, 1);
                        ((ScheduledExecutorService) connection.owner.executor).execute(task);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom form, built by the ToStringBuilder with the zoom request
        // appended as its value; every other kind uses Object.toString().
        switch (this.kind) {
            case 0: {
                ToStringBuilder builder = new ToStringBuilder(MultiTaskRunnable.class.getSimpleName(), 11);
                ZoomRequest request = (ZoomRequest) this.target;
                // The new entry is linked after the current tail and becomes the tail, so values
                // keep their insertion order.
                ValueEntry entry = new ValueEntry(13);
                ((ValueEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = request;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    // Same as the three-argument constructor, with target and payload given in reverse order.
    public MultiTaskRunnable(int kind, Object target, Object payload, boolean swapped) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * A null listener is rejected here with a NullPointerException naming savedListener, rather
     * than failing later inside run().
     */
    public MultiTaskRunnable(io.grpc.internal.c resolver, ResolverListener savedListener) {
        this.kind = 11;
        this.target = resolver;
        com.google.common.base.Preconditions.checkNotNull(savedListener, "savedListener");
        this.payload = savedListener;
    }

    /**
     * Only the callback name is kept; the args Bundle is not stored.
     */
    public MultiTaskRunnable(CustomTabsRelay relay, String callbackName, Bundle args) {
        this.kind = 4;
        this.target = relay;
        this.payload = callbackName;
    }

    /**
     * Only the extras Bundle is kept; the width and height are not stored.
     */
    public MultiTaskRunnable(CustomTabsRelay relay, int width, int height, Bundle extras) {
        this.kind = 5;
        this.target = relay;
        this.payload = extras;
    }
}
