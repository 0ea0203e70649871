/*
 * Runs one deferred action chosen by a kind code fixed at construction, so one Runnable type can
 * be posted for many unrelated targets. The target is stored as a plain Object and cast inside
 * each branch, so the kind and the target's type must agree or run throws ClassCastException. The
 * two-argument constructor takes any kind, while the MeasurementTask constructor always sets kind
 * 29, which reaches the default branch.
 */
package app.core;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.IInterface;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle$Event;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.hsdp.R$dimen;

import java.io.IOException;

import qr.barcode.scanner.view.ShaderButton;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The caller chooses the kind and must pass a target of the type that branch casts to.
     */
    public TaskRunnable2(Object targetObj, int i) {
        this.kind = i;
        this.target = targetObj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The drain task is handed to the executor before the limit rises; the limit
                // change and update happen together under the queue lock, so other code holding
                // that lock sees them as one step.
                TaskQueue queue = (TaskQueue) this.target;
                queue.executor.execute(queue.drainTask);
                synchronized (((TaskQueue) this.target).lock) {
                    ((TaskQueue) this.target).limit = Integer.MAX_VALUE;
                    ((TaskQueue) this.target).update();
                }
                return;
            case 1:
                // The pending reference is cleared whether or not dispatch runs, and dispatch runs
                // only while the status is ready.
                ActionHandler actionHandler = (ActionHandler) this.target;
                actionHandler.pending = null;
                if (actionHandler.status.isReady()) {
                    actionHandler.dispatch();
                    return;
                }
                return;
            case 2:
                OnceAction onceAction = (OnceAction) this.target;
                ((Subchannel) onceAction.subchannel).update();
                return;
            case 3:
                // A no-fill failure is reported only when a listener is attached; without one the
                // run does nothing.
                AdRequestHandler adRequestHandler = (AdRequestHandler) this.target;
                StreamListener streamListener = adRequestHandler.listener;
                if (streamListener != null) {
                    streamListener.onLoadFailed("No Fill");
                    return;
                }
                return;
            case 4:
                // Hands the builder itself back to its owner as finished.
                ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) this.target;
                imageRequestBuilder.owner.onFinished(imageRequestBuilder);
                return;
            case 5:
                // Once the controller is closed, runs that were queued earlier do nothing.
                SessionController controller = (SessionController) this.target;
                if (!controller.closed) {
                    controller.pipeline.process();
                    return;
                }
                return;
            case 6:
                // Delivers the dispatcher's payload as a read state to the controller held by its
                // codec entry.
                TaskDispatcher3 dispatcher = (TaskDispatcher3) this.target;
                SessionController readController = (SessionController) ((CodecEntry) dispatcher.target).controller;
                ReadState readState = (ReadState) dispatcher.payload;
                SessionConfig config = SessionController.DEFAULT_CONFIG;
                readController.onRead(readState);
                return;
            case 7:
                PendingUpdate pendingUpdate = (PendingUpdate) this.target;
                pendingUpdate.apply();
                return;
            case 8:
                // While the button is animating, it redraws and posts this same runnable for the
                // next animation frame; once animating is false, the loop ends by itself.
                ShaderButton shaderButton = (ShaderButton) this.target;
                if (shaderButton.animating) {
                    shaderButton.invalidate();
                    shaderButton.postOnAnimation(this);
                    return;
                }
                return;
            case 9:
                ((StaggeredGridLayoutManager) this.target).D0();
                return;
            case 10:
                // Clicks the end icon in code, then jumps its drawables to their current state so
                // no state-change animation plays.
                View endIconView = ((TextInputLayout) this.target).c.g;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 11:
                DeferredAction deferredAction = (DeferredAction) this.target;
                deferredAction.execute();
                return;
            // Kinds 11 and 12 run the same code.
            case 12:
                DeferredAction deferredAction2 = (DeferredAction) this.target;
                deferredAction2.execute();
                return;
            case 13:
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.showOverflowMenu();
                return;
            case 14:
                // Rebuilds the toolbar menu; item-change dispatch is paused while the menu is
                // cleared and filled, and the finally block turns it back on even if a callback
                // throws.
                ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                Window.Callback callback = menuHost.windowCallback;
                Menu menuW = menuHost.getMenu();
                MenuBuilder menuBuilder;
                if (menuW instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) menuW;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menuW.clear();
                    // If the callback refuses to create or prepare the panel, the menu is cleared
                    // again, so it is never left partly filled.
                    if (!callback.onCreatePanelMenu(0, menuW) || !callback.onPreparePanel(0, null, menuW)) {
                        menuW.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 15:
                ((StateHolder) this.target).moveTo(0);
                return;
            case 16:
                // Scroll state 0 is ViewPager's idle state.
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.j();
                return;
            case 17:
                // Any throwable from g is caught and passed to f.j, so nothing escapes run; on
                // success the result goes to f.i.
                Worker worker = (Worker) this.target;
                try {
                    WorkResult result = worker.g();
                    worker.f.i(result);
                    return;
                } catch (Throwable th) {
                    worker.f.j(th);
                    return;
                }
            case 18:
                ((ServiceListener) this.target).onSignOut();
                return;
            case 19:
                SignOutTask signOutTask = (SignOutTask) this.target;
                ServiceListener listener = (ServiceListener) signOutTask.listener;
                String name = listener.client.getClass().getName();
                ApiClient client = listener.client;
                // For a client class named Foo the message reads "Foo disconnecting because it was
                // signed out."
                String message = name.concat(" disconnecting because it was signed out.");
                ((RemoteServiceClient) client).disconnect(message);
                return;
            case 20:
                // The failure carries status code 4 with no pending intent and no message.
                ConnectionResult connectionResult = new ConnectionResult(4, null, null);
                ((ConnectionFailureListener) ((ConnectionAttempt) this.target).failureListener).onConnectionFailed(connectionResult);
                return;
            case 21:
                // Acts only if the lock is still held when the timeout fires; if one release
                // leaves it held, count is set to 1 before releaseRemaining, all under the
                // holder's lock.
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        String tag = String.valueOf(wakeLockHolder.tag);
                        Log.e("WakeLock", tag.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.release();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.releaseRemaining();
                        }
                    }
                }
                return;
            case 22:
                // trySetException does nothing to a task that has already finished, so a late
                // timeout keeps the earlier result.
                IOException timeout = new IOException("TIMEOUT");
                ((TaskCompletionSource) this.target).trySetException(timeout);
                return;
            case 23:
                // The null where clause sets elapsed_time to 0 on every row of raw_events; a
                // database error is logged instead of thrown.
                EventsStore eventsStore = (EventsStore) this.target;
                try {
                    SQLiteDatabase database = eventsStore.openDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", 0L);
                    database.update("raw_events", contentValues, null, null);
                    return;
                } catch (SQLiteException e) {
                    MeasurementService measurementService = (MeasurementService) eventsStore.service;
                    EventLogger eventLogger = measurementService.logger;
                    MeasurementService.checkInitialized(eventLogger);
                    eventLogger.errors.log(e, "Failed to remove elapsed times from raw events table");
                    return;
                }
            case 24:
                IndexedFlag indexedFlag = (IndexedFlag) this.target;
                Activity activity = (Activity) indexedFlag.activity;
                View loadingView = (View) indexedFlag.loadingView;
                if (loadingView != null) {
                    // In picture-in-picture mode the view is not resized here; it is passed on the
                    // UI thread to a PairedTaskRunnable built with 25.
                    if (activity.isInPictureInPictureMode()) {
                        View currentView = (View) indexedFlag.loadingView;
                        if (currentView != null) {
                            ((Activity) indexedFlag.activity).runOnUiThread(new PairedTaskRunnable(25, indexedFlag, currentView));
                            return;
                        }
                        return;
                    }
                    try {
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) loadingView.getLayoutParams();
                        if (layoutParams != null) {
                            // Height is the smaller of the dimension resource and 60% of screen
                            // height: on a 2000 px screen the cap is 1200 px.
                            layoutParams.height = Math.min(activity.getResources().getDimensionPixelSize(R$dimen.sdk_hsdp_loading_ui_height), (int) (DisplayUtils.getScreenHeight(activity) * 0.6f));
                            // Screens wider than 640 dp get a fixed width of 640 dp; narrower ones
                            // use -1, which is MATCH_PARENT.
                            if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                                layoutParams.width = DisplayUtils.dpToPx(activity, 640);
                            } else {
                                layoutParams.width = -1;
                            }
                            ((WindowManager) indexedFlag.windowManager).updateViewLayout(loadingView, layoutParams);
                            return;
                        }
                        return;
                    } catch (RuntimeException e2) {
                        Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e2);
                        return;
                    }
                }
                return;
            case 25:
                // ON_PAUSE is sent when the resumed count is zero, and it also sets pauseSent.
                Tracker tracker = (Tracker) this.target;
                LifecycleEventSink registry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(Lifecycle$Event.ON_PAUSE);
                }
                // ON_STOP needs a zero started count and a pause already sent, so stop never comes
                // before pause.
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(Lifecycle$Event.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 26:
                // A connected service is unlinked from its death recipient and cleared before
                // onServiceLost runs; bound is set to false in either case.
                ServiceConnectionManager manager = (ServiceConnectionManager) ((ConnectionHolder) this.target).manager;
                if ((IInterface) manager.service != null) {
                    Log.isLoggable("ServiceConnMgrImpl", 4);
                    IInterface service = (IInterface) manager.service;
                    service.asBinder().unlinkToDeath((BinderDeathHandler) manager.deathRecipient, 0);
                    manager.service = null;
                    manager.onServiceLost();
                }
                manager.bound = false;
                return;
            case 27:
                // Any throwable from stopping the connection watcher is caught, so the run ends
                // normally.
                BillingDisconnectTask disconnectTask = (BillingDisconnectTask) this.target;
                try {
                    ((BillingConnection) disconnectTask.client).connectionWatcher.stop();
                    return;
                } catch (Throwable th2) {
                    com.google.android.gms.internal.play_billing.a_2.i("BillingClient");
                    return;
                }
            case 28:
                // On an async timeout, the connection state goes back to 0, the timeout is
                // recorded against the operation, and the same timeout result is then delivered to
                // the request.
                BillingRequest request = (BillingRequest) this.target;
                BillingConnection connection = request.connection;
                connection.updateState(0);
                connection.reportError(request.operation, zzjs.EXECUTE_ASYNC_TIMEOUT, BillingResults.TIMEOUT_RESULT);
                request.deliver(BillingResults.TIMEOUT_RESULT);
                return;
            // Kind 29 from the MeasurementTask constructor ends here, as does any kind outside 0
            // to 28.
            default:
                ((com.google.android.gms.measurement.internal.d) ((MeasurementTask) this.target).delegate).N();
                return;
        }
    }

    /**
     * Always sets kind 29, so run takes the default branch.
     */
    public TaskRunnable2(MeasurementTask task, boolean z) {
        this.kind = 29;
        this.target = task;
    }

}
