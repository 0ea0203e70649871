/*
 * Bundles many small background jobs behind one Runnable, and run() picks one by the integer kind
 * given at construction. Kinds 7 and 8 drive ad session tracking. Kind 8 posts the tracker's
 * update runnable and schedules its delayed runnable 200 ms later. Kind 7 sorts each started ad
 * view into visible or hidden, builds JSON state for each group, submits it to the publisher
 * queue, empties the shared view cache and reports the device lock state. Other kinds refresh the
 * display size, release a pooled cleaner, purge scheduled executors, pin xdpi on display metrics,
 * send a tracking event or load emoji data. Kinds 2, 3, 9, 10, 12 and 13 do nothing, and any other
 * kind throws IllegalStateException.
 */
package app.core;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dramerex.AdSession;
import dramerex.AdSessionRegistry;
import dramerex.DeviceLockMonitor;
import dramerex.DisplayInfo;
import dramerex.ObjectPair;
import dramerex.ObstructionInfo;
import dramerex.ObstructionRef;
import dramerex.SessionTracker;
import dramerex.StateBuilder;
import dramerex.TaskQueue;

public final class DeferredTask implements Runnable {

    /**
     * Shared instances: kinds 9 and 13 do nothing when run, while kind 14 reaches the default
     * branch and throws.
     */
    public static final DeferredTask IDLE = new DeferredTask(9);
    public static final DeferredTask IDLE_ALT = new DeferredTask(13);
    public static final DeferredTask CLOSED = new DeferredTask(14);

    /**
     * Selects the branch that run() takes; it is fixed at construction.
     */
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    private void noop() {}
    private void skip() {}
    private void pass() {}
    private void rest() {}
    private void ignore() {}
    private void hold() {}

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                // The handler is read first; if it is null, no tracking pass is scheduled.
                Handler handler = SessionTracker.handler;
                if (handler != null) {
                    handler.post(SessionTracker.updateRunnable);
                    // The update runs as soon as the handler's looper reaches it, and the delayed
                    // runnable 200 ms after posting.
                    SessionTracker.handler.postDelayed(SessionTracker.delayedRunnable, 200L);
                }
                return;
            }

            case 7: {
                // Sort the views of running ad sessions into visible and hidden ones and publish their state.
                SessionTracker tracker = SessionTracker.INSTANCE;
                ArrayList callbacks = tracker.callbacks;
                ObjectPair builders = tracker.builders;
                ObjectPair publisher = tracker.publisher;
                AdViewCache cache = tracker.viewCache;
                // Empties the tracker's pending collection before the pass begins.
                tracker.pending.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.instance.sessions).iterator(); iterator.hasNext();) {
                    AdSession session = (AdSession) iterator.next();
                    session.getClass();
                }
                // Start time of the pass, used to compute the elapsed time once the caches have
                // been emptied.
                tracker.startNanos = System.nanoTime();
                // These maps and sets are filled during the pass and emptied again before it
                // returns, so each pass starts from empty collections.
                HashMap notVisibleReasons = (HashMap) cache.notVisibleReasons;
                HashMap adViewToSessionId = (HashMap) cache.adViewToSessionId;
                HashSet rootViews = (HashSet) cache.rootViews;
                HashSet pipSessionIds = (HashSet) cache.pipSessionIds;
                HashMap obstructionViews = (HashMap) cache.obstructionViews;
                HashMap hiddenAdViews = (HashMap) cache.hiddenAdViews;
                HashSet visibleSessionIds = (HashSet) cache.visibleSessionIds;
                HashSet hiddenSessionIds = (HashSet) cache.hiddenSessionIds;
                WeakHashMap focusStates = (WeakHashMap) cache.focusStates;
                AdSessionRegistry registry = AdSessionRegistry.instance;
                // Without a registry no session is classified, nothing counts as visible, and the
                // pass ends by submitting a clear-state task.
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                        AdSession session = (AdSession) iterator.next();
                        Reference viewRef = session.adViewRef;
                        String sessionId = session.sessionId;
                        View adView = (View) viewRef.get();
                        // Only sessions that have started and not yet finished are classified; all
                        // others add nothing.
                        if (session.started && !session.finished) {
                            if (adView != null) {
                                Context context = adView.getContext();
                                Activity activity;
                                // Unwraps ContextWrapper layers until an Activity is found;
                                // reaching a context that is not a wrapper ends the search with no
                                // activity, so picture-in-picture then counts as off.
                                while (true) {
                                    if (!(context instanceof ContextWrapper)) {
                                        activity = null;
                                        break;
                                    }
                                    if (context instanceof Activity) {
                                        activity = (Activity) context;
                                        break;
                                    }
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                                boolean inPictureInPictureMode;
                                if (activity != null) {
                                    inPictureInPictureMode = activity.isInPictureInPictureMode();
                                } else {
                                    inPictureInPictureMode = false;
                                }
                                if (inPictureInPictureMode) {
                                    pipSessionIds.add(sessionId);
                                }
                                boolean attachedToWindow = adView.isAttachedToWindow();
                                String reason;
                                findReason: {
                                    if (!attachedToWindow) {
                                        reason = "notAttached";
                                    } else {
                                        Boolean focusFlag;
                                        // focusStates is weakly keyed by view. A view with window
                                        // focus loses its entry and gets false. An unfocused view
                                        // not yet seen is stored as false. An unfocused view that
                                        // was seen before keeps its stored flag.
                                        if (adView.hasWindowFocus()) {
                                            focusStates.remove(adView);
                                            focusFlag = Boolean.FALSE;
                                        } else if (focusStates.containsKey(adView)) {
                                            focusFlag = (Boolean) focusStates.get(adView);
                                        } else {
                                            focusFlag = Boolean.FALSE;
                                            focusStates.put(adView, focusFlag);
                                        }
                                        // With a false flag or picture-in-picture on, the code
                                        // walks from the ad view up through its View parents. The
                                        // first view for which ViewState.hiddenReason returns
                                        // non-null supplies the reason. If no view does, every
                                        // view on the path joins rootViews and the session is
                                        // visible. A stored true flag without picture-in-picture
                                        // gives noWindowFocus.
                                        if (!focusFlag || inPictureInPictureMode) {
                                            HashSet ancestors = new HashSet();
                                            View current = adView;
                                            while (current != null) {
                                                reason = ViewState.hiddenReason(current);
                                                if (reason != null) {
                                                    break findReason;
                                                }
                                                ancestors.add(current);
                                                ViewParent parent = current.getParent();
                                                if (parent instanceof View) {
                                                    current = (View) parent;
                                                    continue;
                                                }
                                                current = null;
                                            }
                                            rootViews.addAll(ancestors);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                // A visible session maps its ad view to its id. Each live
                                // obstruction view gets one ObstructionInfo, which collects the
                                // ids of every session that lists that view. Obstruction
                                // references that have been cleared are skipped.
                                if (reason == null) {
                                    visibleSessionIds.add(sessionId);
                                    adViewToSessionId.put(adView, sessionId);
                                    ArrayList obstructions = session.obstructions.entries;
                                    int size = obstructions.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object item = obstructions.get(index);
                                        index++;
                                        ObstructionRef obstruction = (ObstructionRef) item;
                                        View obstructionView = (View) obstruction.viewRef.get();
                                        if (obstructionView == null) {
                                            continue;
                                        }
                                        ObstructionInfo info = (ObstructionInfo) obstructionViews.get(obstructionView);
                                        if (info != null) {
                                            info.sessionIds.add(sessionId);
                                            continue;
                                        }
                                        obstructionViews.put(obstructionView, new ObstructionInfo(obstruction, sessionId));
                                    }
                                } else if (reason != "noWindowFocus") {
                                    hiddenSessionIds.add(sessionId);
                                    hiddenAdViews.put(sessionId, adView);
                                    notVisibleReasons.put(sessionId, reason);
                                }
                                continue;
                            }
                            // A started session whose view reference is cleared is reported hidden
                            // with reason noAdView, and no view is stored for it.
                            hiddenSessionIds.add(sessionId);
                            notVisibleReasons.put(sessionId, "noAdView");
                        }
                    }
                }
                // One timestamp is shared by every state published in this pass.
                long nanoTime = System.nanoTime();
                StateBuilder rootBuilder = (StateBuilder) builders.second;
                // Each hidden session gets its own state. It is an empty root from the second
                // builder plus one child built from the session's view (null for noAdView),
                // carrying the session id and reason. Display info is then added, and the state is
                // published for that single id with mode 0.
                if (hiddenSessionIds.size() > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        JSONObject state = rootBuilder.build((View) null);
                        View adView = (View) hiddenAdViews.get(sessionId);
                        StateBuilder viewBuilder = (StateBuilder) builders.first;
                        String reason = (String) notVisibleReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject child = viewBuilder.build(adView);
                            try {
                                child.put("adSessionId", sessionId);
                            } catch (JSONException e) {
                                Log.e("OMIDLIB", "Error with setting ad session id", e);
                            }
                            try {
                                child.put("notVisibleReason", reason);
                            } catch (JSONException e) {
                                Log.e("OMIDLIB", "Error with setting not visible reason", e);
                            }
                            try {
                                // childViews is created on first use, so later children are
                                // appended to the same array.
                                JSONArray children = state.optJSONArray("childViews");
                                if (children == null) {
                                    children = new JSONArray();
                                    state.put("childViews", children);
                                }
                                children.put(child);
                            } catch (JSONException e) {}
                        }
                        DisplayInfo.applyTo(state);
                        HashSet ids = new HashSet();
                        ids.add(sessionId);
                        ((TaskQueue) publisher.second).submit(new PublishStateTask(publisher, ids, state, nanoTime, 0));
                    }
                }
                // All visible sessions share one state, built by walking from the root with the
                // tracker and published with mode 1. When none are visible, a ClearStateTask is
                // submitted instead.
                if (visibleSessionIds.size() > 0) {
                    JSONObject state = rootBuilder.build((View) null);
                    rootBuilder.walk(null, state, tracker, true, false);
                    DisplayInfo.applyTo(state);
                    ((TaskQueue) publisher.second).submit(new PublishStateTask(publisher, visibleSessionIds, state, nanoTime, 1));
                } else {
                    ((TaskQueue) publisher.second).submit(new ClearStateTask(publisher));
                }
                // Empties the per-pass collections and marks the cache as not prepared;
                // focusStates is kept across passes.
                adViewToSessionId.clear();
                obstructionViews.clear();
                hiddenAdViews.clear();
                rootViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                notVisibleReasons.clear();
                cache.prepared = false;
                pipSessionIds.clear();
                long elapsed = System.nanoTime() - tracker.startNanos;
                if (callbacks.size() > 0) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            TimeUnit.NANOSECONDS.toMillis(elapsed);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                // Passes the keyguard lock state and the monitor's current state to dispatch, then
                // stores the new lock value. This is skipped when the context is gone or the
                // keyguard service is unavailable.
                DeviceLockMonitor monitor = DeviceLockMonitor.INSTANCE;
                Context appContext = (Context) monitor.contextRef.get();
                if (appContext != null) {
                    KeyguardManager keyguard = (KeyguardManager) appContext.getSystemService("keyguard");
                    if (keyguard != null) {
                        boolean deviceLocked = keyguard.isDeviceLocked();
                        monitor.dispatch(monitor.state, deviceLocked);
                        monitor.locked = deviceLocked;
                    }
                }
                return;
            }

            case 6: {
                // Refresh the cached real display size.
                Point size;
                if (DisplayInfo.windowManager != null) {
                    // getRealSize fills the point in place; without a window manager the previous
                    // realSize is kept.
                    size = new Point(0, 0);
                    DisplayInfo.windowManager.getDefaultDisplay().getRealSize(size);
                } else {
                    size = null;
                }
                if (size != null) {
                    DisplayInfo.realSize = size;
                }
                return;
            }

            case 5: {
                // Cleans the referenced object if it is still alive, then drops the reference so
                // that running again does nothing.
                Reference ref = ToastPool.contextRef;
                if (ref != null) {
                    Cleaner cleaner = (Cleaner) ref.get();
                    if (cleaner != null) {
                        cleaner.clean();
                    }
                    ToastPool.contextRef = null;
                }
                return;
            }

            case 4: {
                // Purge live scheduled executors and drop the shut-down ones.
                Iterator iterator = new ArrayList(RxSchedulerPurgeHelper.scheduledExecutors.keySet()).iterator();
                while (iterator.hasNext()) {
                    ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) iterator.next();
                    if (!executor.isShutdown()) {
                        // purge removes cancelled tasks from the executor's work queue.
                        executor.purge();
                        continue;
                    }
                    RxSchedulerPurgeHelper.scheduledExecutors.remove(executor);
                }
                return;
            }

            case 2:
            case 3:
                return;

            case 0: {
                // Pin the xdpi of every DisplayMetrics held by the system resources to one value.
                float lockedDpi;
                Resources resources = Resources.getSystem();
                // The system xdpi is read, written back, and copied to the app's own resources.
                lockedDpi = resources.getDisplayMetrics().xdpi;
                resources.getDisplayMetrics().xdpi = lockedDpi;
                App.context().getResources().getDisplayMetrics().xdpi = lockedDpi;
                // On the first run, the class of the system Resources and its superclasses are
                // walked. Every field whose declared type can hold a DisplayMetrics and whose
                // value is non-null is cached, and its xdpi is set. The walk stops at the first
                // class with no declared fields. Later runs only reuse the cached fields.
                if (DisplayMetricsFields.cache == null) {
                    DisplayMetricsFields.cache = new ArrayList();
                    Class cls;
                    for (cls = resources.getClass(); cls != null; cls = cls.getSuperclass()) {
                        Field[] fields = cls.getDeclaredFields();
                        if (fields == null || fields.length <= 0) {
                            break;
                        }
                        Field[] fields2 = fields;
                        for (int i = 0; i < fields2.length; i++) {
                            Field field = fields2[i];
                            if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                                field.setAccessible(true);
                                DisplayMetrics metrics = null;
                                try {
                                    // A value that is not a DisplayMetrics fails the cast inside
                                    // the try and leaves metrics null, so the field is not cached.
                                    metrics = (DisplayMetrics) field.get(resources);
                                } catch (Exception e) {
                                }
                                if (metrics != null) {
                                    DisplayMetricsFields.cache.add(field);
                                    metrics.xdpi = lockedDpi;
                                }
                            }
                        }
                    }
                } else {
                    Iterator iterator = DisplayMetricsFields.cache.iterator();
                    while (iterator.hasNext()) {
                        Field field = (Field) iterator.next();
                        try {
                            // A failure to read or cast one cached field is ignored and the loop
                            // moves on to the next.
                            DisplayMetrics metrics = (DisplayMetrics) field.get(resources);
                            if (metrics != null) {
                                metrics.xdpi = lockedDpi;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }

            case 11: {
                // Sends the default event through the tracker's sink.
                Tracker.instance.sink.track(Event.DEFAULT);
                return;
            }

            case 1: {
                try {
                    int count = TraceCounter.count;
                    // The trace section is ended in finally, so it closes even if loading throws;
                    // loading runs only when the loader is configured.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiLoader.isConfigured()) {
                        EmojiLoader.get().load();
                    }
                } finally {
                    int traceCount = TraceCounter.count;
                    Trace.endSection();
                }
                return;
            }
            case 9:
            case 10:
                return;
            case 12:
            case 13:
                return;
            default:
                // Reached by kind 14 (CLOSED) and by any kind not listed above.
                throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
        }
    }

    @Override
    public String toString() {
        // Kind 2 reports itself by name; every other kind uses Object's default string.
        if (kind == 2) {
            return "EmptyRunnable";
        }
        return super.toString();
    }
}
