/*
 * Runs one deferred job picked by kind, first casting the shared target to the type that job
 * needs. A target of any other type fails with ClassCastException at that cast, and kinds without
 * a case of their own run the backoff increase at the end. The cases share no state with one
 * another. A few of them reuse this runner itself: one removes it from a view's pending callbacks,
 * and another reposts it for the next animation frame. So one instance can run many times with the
 * same kind and target.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.blankj.utilcode.util.NetworkUtils$NetworkChangedReceiver;
import com.blankj.utilcode.util.NetworkUtils$NetworkType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.firestore.remote.Stream$State;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.logging.Level;

// Runs one of several deferred actions on the target, selected by kind.
public final class TaskRunner implements Runnable {
    /**
     * Chooses the case in run(). Any value with no case of its own, negative ones included, runs
     * the default backoff increase.
     */
    public final int kind;

    /**
     * Cast in run() to the type that the chosen kind expects, so the caller must pair kind and
     * target correctly.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.firebase.firestore.remote.a_2 stream = (com.google.firebase.firestore.remote.a_2) this.target;
                // Moves the stream back to Initial with an OK status, but only when c() returns
                // true.
                if (stream.c()) {
                    stream.a(Stream$State.Initial, RpcStatus.OK);
                }
                return;
            case 1:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // Dereferences the cleaner so that a null target fails here, before the loop
                // starts.
                referenceCleaner.getClass();
                // This loop runs until the thread is interrupted: the interrupt is recorded on the
                // thread and the loop then ends, releasing the thread.
                while (true) {
                    try {
                        while (true) {
                            // Each reference taken from the queue goes to cleanUp, one at a time,
                            // in the order remove() returns them.
                            referenceCleaner.cleanUp((TrackedReference) referenceCleaner.queue.remove());
                        }
                    } catch (InterruptedException interrupted) {
                        // Restores the interrupt flag cleared by remove() and stops cleaning up.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 2:
                AndroidComposeView composeView = (AndroidComposeView) this.target;
                // Drops any still-pending posts of this runner first, so it does not fire again
                // for the same event after running now.
                composeView.removeCallbacks(this);
                MotionEvent motionEvent = composeView.s0;
                if (motionEvent != null) {
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    // Example: a mouse event with action 10 or 1 is not replayed, while a
                    // non-mouse event skips only action 1. A replayed event uses action 7 when it
                    // had 7 or 9, and action 2 otherwise.
                    if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        int hoverAction = (actionMasked != 7 && actionMasked != 9) ? 2 : 7;
                        ((AndroidComposeView) this.target).G(motionEvent, hoverAction, composeView.t0, false);
                    }
                }
                return;
            case 3:
                AsyncSocketSink socketSink = (AsyncSocketSink) this.target;
                // Flushes buffered bytes, then closes the sink, then closes the socket. Each step
                // has its own try, so an IOException in one goes to the error handler and the
                // later steps still run.
                TransportErrorHandler errorHandler = socketSink.errorHandler;
                try {
                    // lets the IOException catch below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    RawSink rawSink = socketSink.sink;
                    // With no sink, both the flush and the sink close are skipped, but the socket
                    // below is still closed.
                    if (rawSink != null) {
                        DataBuffer buffer = socketSink.buffer;
                        long size = buffer.size;
                        // Writes exactly the buffered byte count, so an empty buffer causes no
                        // write call.
                        if (size > 0) {
                            rawSink.write(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
                try {
                    // lets the IOException catch below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    RawSink closingSink = socketSink.sink;
                    if (closingSink != null) {
                        closingSink.close();
                    }
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
                try {
                    Socket socket = socketSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
                return;
            case 4:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                ListPopupDropdown listPopupDropdown = autoScroller.targetView;
                EdgeScroller edgeScroller = autoScroller.scroller;
                // When not animating, the runner just returns and is not reposted, which ends the
                // scroll loop.
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        // A reset restarts the ramp: start and delta times become now, stopValue
                        // becomes 0.5, and a stop time of -1 keeps the stop check below from
                        // firing.
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        edgeScroller.startTime = currentAnimationTimeMillis;
                        edgeScroller.stopTime = -1L;
                        edgeScroller.deltaTime = currentAnimationTimeMillis;
                        edgeScroller.stopValue = 0.5f;
                    }
                    // Stops once a stop time is set and its rampDownDuration has also passed.
                    // Example: a stop at 1000 ms with a 500 ms ramp ends the loop only after 1500
                    // ms.
                    if (edgeScroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > edgeScroller.stopTime + edgeScroller.rampDownDuration) {
                        autoScroller.animating = false;
                        return;
                    }
                    // Also stops when shouldAnimate() returns false, again without reposting.
                    if (!autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    if (autoScroller.needsCancel) {
                        // needsCancel is cleared first, so the synthetic action-3 event at (0, 0)
                        // reaches the dropdown only once per request before being recycled.
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        listPopupDropdown.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A delta time of 0 means the reset step above has not set a starting time, so
                    // there is no earlier time to measure from.
                    if (edgeScroller.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float value = edgeScroller.valueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - edgeScroller.deltaTime;
                    // Storing now makes the next frame measure only the time since this one.
                    edgeScroller.deltaTime = currentAnimationTimeMillis2;
                    // The factor 4v−4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                    // Example: v 0.5 with 16 ms elapsed and velocity 2 gives 32, while v 0.25
                    // gives 0.75 × 16 × 2 = 24.
                    float delta = ((((-4.0f) * value) * value) + (4.0f * value)) * ((float) elapsed) * edgeScroller.velocity;
                    // The int cast drops the fraction toward zero, so 2.9 scrolls 2 and -2.9
                    // scrolls -2.
                    autoScroller.listView.scrollListBy((int) delta);
                    WeakHashMap weakHashMap = ViewSupport.animatorMap;
                    // Reposts this same runner for the next animation frame; the loop continues
                    // until one of the stop checks above returns early.
                    listPopupDropdown.postOnAnimation(this);
                    return;
                }
                return;
            case 5:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // The flag is cleared first, so code that checks settlePosted can post another
                // settle runner while this one runs.
                settleTracker.settlePosted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                DragTracker dragTracker = bottomSheetBehavior.O;
                // With no drag tracker, or once continueSettling() returns false, settling ends
                // here, and L() receives the target state only when N equals 2. Otherwise the
                // tracker settles on toward targetState.
                if (dragTracker == null || !dragTracker.continueSettling()) {
                    if (bottomSheetBehavior.N == 2) {
                        bottomSheetBehavior.L(settleTracker.targetState);
                        return;
                    }
                    return;
                }
                settleTracker.settleTo(settleTracker.targetState);
                return;
            case 6:
                Carousel carousel = (Carousel) this.target;
                carousel.p.setProgress(0.0f);
                int index = carousel.o;
                // always fails with a NullPointerException
                throw null;
            case 7:
                RealtimeStreamClient streamClient = (RealtimeStreamClient) this.target;
                boolean canConnect;
                // The canConnect check and the running flag are both done under the client's lock,
                // so other code that also locks the client sees both or neither.
                synchronized (streamClient) {
                    canConnect = streamClient.canConnect();
                    if (canConnect) {
                        synchronized (streamClient) {
                            streamClient.connectionRunning = true;
                        }
                    }
                }
                if (canConnect) {
                    BackoffMetadata backoffMetadata = streamClient.metadataStore.getBackoffMetadata();
                    streamClient.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // While the saved backoff end time is still in the future, the client
                    // schedules a retry instead of connecting.
                    if (new Date(currentTimeMillis).before(backoffMetadata.backoffEndTime)) {
                        streamClient.retryAfterBackoff();
                        return;
                    }
                    com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) streamClient.installations;
                    Task firstTask = installations.d();
                    Task secondTask = installations.c();
                    // whenAllComplete finishes when both tasks are done, failed or not. So the
                    // kind-2 ContinuationTask gets both tasks either way, and it runs on the
                    // client's executor.
                    Task continueWithTask = Tasks.whenAllComplete(firstTask, secondTask)
                            .continueWithTask(streamClient.executor, new ContinuationTask(2, streamClient, firstTask, secondTask));
                    // A second step, a kind-13 ContinuationCallback, runs on the same executor
                    // after the first continuation completes, again whatever its outcome.
                    Tasks.whenAllComplete(continueWithTask).continueWith(streamClient.executor, new ContinuationCallback(13, streamClient, continueWithTask));
                    return;
                }
                return;
            case 8:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The delegate class name is read under the ARGUMENT_CLASS_NAME key; a missing or
                // non-string value becomes null.
                Object argument = constraintTrackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String workerClassName = argument instanceof String ? (String) argument : null;
                // A null or empty name skips to the end, where the work fails with an error log.
                if (!TextUtils.isEmpty(workerClassName)) {
                    WorkerCreator workerCreator = constraintTrackingWorker.b.d;
                    Context context = constraintTrackingWorker.a;
                    WorkerParameters workerParameters = constraintTrackingWorker.f;
                    workerCreator.getClass();
                    // A delegate that cannot be created fails the work outright, without a retry.
                    constraintTrackingWorker.j = WorkerCreator.createWorker(context, workerClassName, workerParameters);
                    if (constraintTrackingWorker.j == null) {
                        WorkLogger logger = WorkLogger.get();
                        String tag = ConstraintTrackingWorker.k;
                        logger.debug();
                        constraintTrackingWorker.i.i(new FailureResult());
                        return;
                    }
                    // The work spec is looked up by the string form of b.a; a null result fails
                    // the work.
                    WorkSpecEntry workSpec = WorkManagerCore.getInstance(constraintTrackingWorker.a).database.workSpecDao()
                            .getWorkSpec(constraintTrackingWorker.b.a.toString());
                    if (workSpec == null) {
                        constraintTrackingWorker.i.i(new FailureResult());
                        return;
                    }
                    ConstraintsTracker constraintsTracker = new ConstraintsTracker(constraintTrackingWorker.a, WorkManagerCore.getInstance(constraintTrackingWorker.a).taskExecutor, constraintTrackingWorker);
                    constraintsTracker.replace(Collections.singletonList(workSpec));
                    // When any constraint is unmet, the result is retry instead of running the
                    // delegate.
                    if (!constraintsTracker.areAllConstraintsMet(constraintTrackingWorker.b.a.toString())) {
                        WorkLogger retryLogger = WorkLogger.get();
                        String retryTag = ConstraintTrackingWorker.k;
                        retryLogger.debug();
                        constraintTrackingWorker.i.i(new RetryResult());
                        return;
                    }
                    WorkLogger readyLogger = WorkLogger.get();
                    String readyTag = ConstraintTrackingWorker.k;
                    readyLogger.debug();
                    try {
                        // The worker created above returns a future from c(), which gets a kind-4
                        // DeferredTask as its listener, run on b.c.
                        WorkFuture future = constraintTrackingWorker.j.c();
                        future.addListener(new DeferredTask(4, constraintTrackingWorker, future, false), constraintTrackingWorker.b.c);
                    } catch (Throwable th2) {
                        Throwable[] throwables = {th2};
                        WorkLogger failureLogger = WorkLogger.get();
                        String failureTag = ConstraintTrackingWorker.k;
                        failureLogger.debug(throwables);
                        // A throw while starting the delegate is logged. Then, under lock g, the
                        // result is retry when h is true and failure otherwise.
                        synchronized (constraintTrackingWorker.g) {
                            if (constraintTrackingWorker.h) {
                                WorkLogger.get().debug();
                                constraintTrackingWorker.i.i(new RetryResult());
                            } else {
                                constraintTrackingWorker.i.i(new FailureResult());
                            }
                        }
                        return;
                    }
                    return;
                }
                WorkLogger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.");
                constraintTrackingWorker.i.i(new FailureResult());
                return;
            case 9:
                ((DelegateHolder) this.target).delegate.dispatch();
                return;
            case 10:
                ((ScheduledComponent) ((CallbackHolder) this.target).receiver).runScheduled();
                return;
            case 11:
                DialogHost dialogHost = (DialogHost) this.target;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                return;
            case 12:
                androidx.drawerlayout.widget.b_2 peekCallback = (androidx.drawerlayout.widget.b_2) this.target;
                DrawerLayout drawerLayout = peekCallback.d;
                int edgeSize = peekCallback.b.o;
                int gravity = peekCallback.a;
                // Gravity 3 is handled as one side; any other gravity uses the drawer looked up
                // with 5.
                boolean isLeft = gravity == 3;
                View drawerView;
                int peekLeft;
                if (isLeft) {
                    drawerView = drawerLayout.d(3);
                    // The peek position leaves edgeSize pixels showing. Example: a 300-pixel
                    // drawer with edgeSize 20 gives -280, and on the other side a 1080-wide layout
                    // gives 1060.
                    peekLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.d(5);
                    peekLeft = drawerLayout.getWidth() - edgeSize;
                }
                if (drawerView == null) {
                    return;
                }
                // Acts only when the drawer sits further out than the peek position and f()
                // returns 0 for it; otherwise nothing moves.
                if (!((isLeft && drawerView.getLeft() < peekLeft) || (!isLeft && drawerView.getLeft() > peekLeft)) || drawerLayout.f(drawerView) != 0) {
                    return;
                }
                DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                int top = drawerView.getTop();
                // The drawer, peekLeft and the drawer's current top go to s(), and the drawer's
                // layout params then get c set to true.
                peekCallback.b.s(drawerView, peekLeft, top);
                layoutParams.c = true;
                drawerLayout.invalidate();
                // The drawer on the opposite side, if there is one, is passed to b() with true.
                View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                if (otherDrawer != null) {
                    drawerLayout.b(otherDrawer, true);
                }
                // While r is false, a synthetic action-3 event goes to every child and r becomes
                // true, so later runs skip this step while r stays true.
                if (!drawerLayout.r) {
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                    int childCount = drawerLayout.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        drawerLayout.getChildAt(childIndex).dispatchTouchEvent(obtain2);
                    }
                    obtain2.recycle();
                    drawerLayout.r = true;
                    return;
                }
                return;
            case 13:
                ListPopupDropdown listPopupDropdown3 = (ListPopupDropdown) this.target;
                listPopupDropdown3.hoverRunnable = null;
                listPopupDropdown3.drawableStateChanged();
                return;
            case 14:
                ScrollbarFader scrollbarFader = (ScrollbarFader) this.target;
                ValueAnimator valueAnimator = scrollbarFader.fadeAnimator;
                int animationState = scrollbarFader.animationState;
                // State 1 cancels the running animator first, and state 2 fades from where it is.
                // Any other state leaves the animator alone.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                    scrollbarFader.animationState = 3;
                    // Starting from the current animated value avoids a jump. Example: at 0.7 the
                    // fade runs from 0.7 to 0 over 500 ms, and the state becomes 3.
                    valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                    valueAnimator.setDuration(500);
                    valueAnimator.start();
                    return;
                }
                valueAnimator.cancel();
                scrollbarFader.animationState = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 15:
                androidx.fragment.app.b_2 fragment = (androidx.fragment.app.b_2) this.target;
                if (fragment.K != null) {
                    fragment.k().getClass();
                    return;
                }
                return;
            case 16:
                ((androidx.fragment.app.d) this.target).B(true);
                return;
            case 17:
                DeferredUpdater deferredUpdater = (DeferredUpdater) this.target;
                // The flag is cleared before performUpdate() runs, so it is already false during
                // the update.
                deferredUpdater.updatePending = false;
                deferredUpdater.performUpdate();
                return;
            case 18:
                HandlerTimeout handlerTimeout = (HandlerTimeout) this.target;
                // getAndSet(null) clears the reference and returns the old value. Only a non-null
                // old value removes the pending task from the handler, so running twice removes it
                // once.
                if (((CancelableTask) handlerTimeout.pendingTask).callbackRef.getAndSet(null) != null) {
                    ((Handler) handlerTimeout.handler).removeCallbacks((CancelableTask) handlerTimeout.pendingTask);
                    return;
                }
                return;
            case 19:
                TransportSubchannel subchannel = (TransportSubchannel) ((SubchannelTask) this.target).subchannel;
                TransportHandle transportHandle = subchannel.activeTransport;
                // Both fields are cleared before shutdown, so the subchannel no longer points at
                // the transport being closed with an UNAVAILABLE status.
                subchannel.activeClient = null;
                subchannel.activeTransport = null;
                transportHandle.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 20:
                ConnectionManager connectionManager = (ConnectionManager) this.target;
                // The pending connection becomes active and pending is emptied; then the open
                // callback is dispatched under the name fireOpenConnection.
                connectionManager.activeConnection = connectionManager.pendingConnection;
                connectionManager.pendingConnection = null;
                ConnectionCallback connectionCallback = new ConnectionCallback(connectionManager, 1);
                connectionManager.dispatch(new ConnectionRunnable(connectionManager, connectionCallback, 2), "fireOpenConnection");
                return;
            case 21:
                CachedPair cachedPair = (CachedPair) this.target;
                cachedPair.second = null;
                cachedPair.first = null;
                return;
            case 22:
                ObservableValue observableValue = (ObservableValue) this.target;
                Object pendingData;
                // The pending value is swapped for NOT_SET under dataLock. A value stored
                // concurrently lands either before the swap and is delivered now, or after it and
                // stays pending. setValue runs outside the lock.
                synchronized (observableValue.dataLock) {
                    pendingData = observableValue.pendingData;
                    observableValue.pendingData = ObservableValue.NOT_SET;
                }
                observableValue.setValue(pendingData);
                return;
            case 23:
                ((io.grpc.internal.g) ((ChannelHolder) this.target).channel).p();
                return;
            case 24:
                ChannelTask channelTask = (ChannelTask) this.target;
                io.grpc.internal.g managedChannel = channelTask.channel;
                managedChannel.m.g();
                if (managedChannel.w) {
                    managedChannel.v.b();
                    return;
                }
                return;
            case 25:
                TransportSubchannel subchannel2 = ((ShutdownTask) this.target).subchannel;
                RpcStatus shutdownStatus = io.grpc.internal.g.h0;
                // Shutdown is handed to the subchannel's own executor as a kind-13 DeferredTask
                // carrying h0.
                subchannel2.executor.execute(new DeferredTask(13, subchannel2, shutdownStatus, false));
                return;
            case 26:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            case 27:
                ((MotionLayout) this.target).u0.a();
                return;
            case 28:
                NetworkUtils$NetworkType noNetwork = NetworkUtils$NetworkType.NETWORK_NO;
                int level = NetworkCheckConfig.level;
                NetworkUtils$NetworkType networkType = NetworkUtils$NetworkType.NETWORK_UNKNOWN;
                NetworkUtils$NetworkType type3g = NetworkUtils$NetworkType.NETWORK_3G;
                ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.getApp().getSystemService("connectivity");
                NetworkInfo networkInfo;
                NetworkInfo.State state;
                // A connected or connecting network of type 9 is taken as ethernet before the
                // active network is looked at.
                if (connectivityManager != null && (networkInfo = connectivityManager.getNetworkInfo(9)) != null
                        && (state = networkInfo.getState()) != null
                        && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    networkType = NetworkUtils$NetworkType.NETWORK_ETHERNET;
                } else {
                    ConnectivityManager connectivityManager2 = (ConnectivityManager) AppHolder.getApp().getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = null;
                    if (connectivityManager2 != null) {
                        activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                    }
                    // No active network, or one that is not available, gives NETWORK_NO. Type 1
                    // gives WiFi, type 0 is mapped by subtype, and any other type stays
                    // NETWORK_UNKNOWN.
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                        if (activeNetworkInfo.getType() == 1) {
                            networkType = NetworkUtils$NetworkType.NETWORK_WIFI;
                        } else if (activeNetworkInfo.getType() == 0) {
                            // Example: subtype 13 or 18 gives 4G and 20 gives 5G, while 19 or an
                            // unlisted subtype falls back to the subtype name.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                    networkType = NetworkUtils$NetworkType.NETWORK_2G;
                                    break;
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = type3g;
                                    break;
                                case 13:
                                case 18:
                                    networkType = NetworkUtils$NetworkType.NETWORK_4G;
                                    break;
                                case 19:
                                default:
                                    String subtypeName = activeNetworkInfo.getSubtypeName();
                                    // The name check ignores case, so "wcdma" also maps to 3G; any
                                    // other name leaves NETWORK_UNKNOWN.
                                    if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                        networkType = type3g;
                                    }
                                    break;
                                case 20:
                                    networkType = NetworkUtils$NetworkType.NETWORK_5G;
                                    break;
                            }
                        }
                    } else {
                        networkType = noNetwork;
                    }
                }
                NetworkUtils$NetworkChangedReceiver networkChangedReceiver = (NetworkUtils$NetworkChangedReceiver) this.target;
                HashSet hashSet = networkChangedReceiver.b;
                // The stored type and the listener set are touched only when the type differs from
                // the last one seen.
                if (networkChangedReceiver.a != networkType) {
                    networkChangedReceiver.a = networkType;
                    if (networkType == noNetwork) {
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            throw ThrowHelper.nextAsError(it);
                        }
                        return;
                    }
                    Iterator it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        throw ThrowHelper.nextAsError(it2);
                    }
                    return;
                }
                return;
            default:
                BackoffState backoffState = (BackoffState) this.target;
                long savedValue = backoffState.savedValue;
                // Doubles the value but keeps it when doubling would not make it larger. Example:
                // 100 becomes 200, while 0, a negative value, or 2^62 (whose double overflows to a
                // negative) stays the same.
                long increased = Math.max(2 * savedValue, savedValue);
                BackoffCounter backoffCounter = (BackoffCounter) backoffState.owner;
                // compareAndSet applies the increase only if the counter still holds savedValue;
                // if another change came first, nothing is logged or retried.
                if (backoffCounter.value.compareAndSet(savedValue, increased)) {
                    BackoffCounter.LOGGER.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoffCounter.name, Long.valueOf(increased)});
                    return;
                }
                return;
        }
    }
}
