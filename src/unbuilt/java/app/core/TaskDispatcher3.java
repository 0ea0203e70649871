/*
 * Bundles many unrelated deferred actions into one Runnable: a constructor fixes a kind code and
 * two operand objects, and run() switches on the kind, casts the operands to the types that branch
 * expects and performs that action once. There are thirty branches, cases 0 to 28 plus a default.
 * Each branch works only on state reachable from its operands, such as a future's callback, a list
 * differ, a gRPC subchannel's address cursor, a hedged call's state or a WorkManager foreground
 * task. The operand order depends on the constructor used, because the three-argument and
 * four-argument constructors fill the two fields in opposite order. Operands must match the kind,
 * or the casts in run() throw ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.work.ListenableWorker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zabs;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.common.MlKitException;

import io.grpc.ChannelLogger$ChannelLogLevel;
import io.grpc.ConnectivityState;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runnable whose work is selected by {@code kind}; {@code target} and {@code payload}
 * are the two operands of that work.
 */
public final class TaskDispatcher3 implements Runnable {

    /**
     * Branch selector read by run() and toString(); 0 to 28 pick a named case, and any other
     * value, such as the 29 set by the analytics constructor, reaches the default session-id
     * branch.
     */
    public final int kind;

    /**
     * First operand, usually the object acted on (callback, resolver, differ holder, subchannel,
     * view), cast in run() to whatever type the kind expects.
     */
    public final Object target;

    /**
     * Second operand, usually the data handed to the target, such as a future, a list, a status or
     * a string; kinds 21 and the default branch instead call methods on the payload itself.
     */
    public final Object payload;

    /**
     * Stores obj as payload and obj2 as target, so new TaskDispatcher3(0, future, callback) gives
     * the result-callback branch its Future and its ResultCallback; the four-argument constructor
     * uses the opposite order.
     */
    public TaskDispatcher3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Runs exactly one branch chosen by kind; exceptions not caught inside a branch, including
     * ClassCastException from operands of the wrong type, propagate to whatever runs this
     * Runnable.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultCallback resultCallback = (ResultCallback) this.target;
                Object result;
                try {
                    // Reads the value of the payload future through FutureUtils.getDone; exactly
                    // one of onSuccess or onFailure is called for it.
                    result = FutureUtils.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped so the callback sees the original
                    // failure; the wrapper itself is passed only when it carries no cause.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        resultCallback.onFailure(e);
                        return;
                    }
                    resultCallback.onFailure(cause);
                    return;
                } catch (RuntimeException e2) {
                    // RuntimeException and Error from reading the future are also delivered to
                    // onFailure instead of escaping run().
                    resultCallback.onFailure(e2);
                    return;
                } catch (Error e3) {
                    resultCallback.onFailure(e3);
                    return;
                }
                // onSuccess sits outside the try, so an exception thrown by the callback itself is
                // not fed back into onFailure.
                resultCallback.onSuccess(result);
                return;
            }
            case 1: {
                ErrorResolver errorResolver = (ErrorResolver) this.target;
                // A resolver that has not started drops the result and does nothing.
                if (errorResolver.started) {
                    ResolutionResult resolutionResult = (ResolutionResult) this.payload;
                    ConnectionResult connectionResult = resolutionResult.connectionResult;
                    // With a non-zero g and a non-null h PendingIntent, resolution goes through
                    // GoogleApiActivity, launched from the lifecycle fragment with request code 1
                    // and the failing client id as extras, so the result returns to that fragment.
                    if (connectionResult.g != 0 && connectionResult.h != null) {
                        LifecycleFragment lifecycleFragment = errorResolver.mLifecycleFragment;
                        Activity activity = errorResolver.getActivity();
                        PendingIntent pendingIntent = connectionResult.h;
                        Checks.checkNotNull(pendingIntent);
                        int clientId = resolutionResult.clientId;
                        int i = GoogleApiActivity.b;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        lifecycleFragment.startActivityForResult(intent, 1);
                    } else {
                        Activity activity2 = errorResolver.getActivity();
                        int errorCode = connectionResult.g;
                        com.google.android.gms.common.a_2 availability = errorResolver.apiAvailability;
                        // When availability.a(...) returns non-null for this error code,
                        // availability.g(...) is called with the fragment and the resolver as
                        // listener; otherwise code 18 and every other code take the two branches
                        // below.
                        if (availability.a(activity2, errorCode, null) != null) {
                            availability.g(errorResolver.getActivity(), errorResolver.mLifecycleFragment, connectionResult.g, errorResolver);
                        } else if (connectionResult.g == 18) {
                            // Play services is being updated: show a progress dialog until the package is added again
                            Activity activity3 = errorResolver.getActivity();
                            // An indeterminate spinner is placed inside an AlertDialog whose
                            // message comes from ErrorStrings for code 18; the positive button has
                            // an empty label and no click listener.
                            ProgressBar progressBar = new ProgressBar(activity3, null, 16842874);
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                            builder.setView(progressBar);
                            builder.setMessage(ErrorStrings.getErrorMessage(activity3, 18));
                            builder.setPositiveButton("", null);
                            AlertDialog create = builder.create();
                            // The dialog is handed to a_2.j with a tag and the resolver before the
                            // package receiver is set up.
                            com.google.android.gms.common.a_2.j(activity3, create, "GooglePlayServicesUpdatingDialog", errorResolver);
                            Context applicationContext = errorResolver.getActivity().getApplicationContext();
                            // The dismiss callback (kind 11) gets this runnable and the dialog,
                            // and is wrapped in a zabs receiver registered on the application
                            // context for ACTION_PACKAGE_ADDED with the package data scheme.
                            DialogDismissCallback dismissCallback = new DialogDismissCallback(11, this, create);
                            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                            intentFilter.addDataScheme("package");
                            zabs receiver = new zabs(dismissCallback);
                            ContextRegistrar.registerReceiver(applicationContext, receiver, intentFilter, null);
                            // The receiver's a field is set only after registration; the teardown
                            // below unregisters from that context and then sets it to null.
                            receiver.a = applicationContext;
                            // When c.zza returns false for the "com.google.android.gms" package,
                            // the wait ends at once: the resolution state is cleared, message 3
                            // goes to the API manager's handler, the dialog is dismissed if
                            // showing and the receiver unregistered.
                            if (!com.google.android.gms.common.c.zza(applicationContext, "com.google.android.gms")) {
                                ErrorResolver errorResolver4 = (ErrorResolver) this.target;
                                errorResolver4.resolutionState.set(null);
                                Handler handler = errorResolver4.apiManager.handler;
                                handler.sendMessage(handler.obtainMessage(3));
                                if (create.isShowing()) {
                                    create.dismiss();
                                }
                                // Inside this lock unregisterReceiver runs only while the field is
                                // non-null and the field is then nulled, so a repeated run of this
                                // block skips the unregister call.
                                synchronized (receiver) {
                                    Context registeredContext = receiver.a;
                                    if (registeredContext != null) {
                                        registeredContext.unregisterReceiver(receiver);
                                    }
                                    receiver.a = null;
                                }
                            }
                        } else {
                            // Any other code ends resolution: the state is cleared first, then the
                            // failure is reported to the API manager together with the failing
                            // client id.
                            int clientId = resolutionResult.clientId;
                            errorResolver.resolutionState.set(null);
                            errorResolver.apiManager.handleFailure(connectionResult, clientId);
                        }
                    }
                }
                return;
            }
            case 2: {
                // Target holds the activity token and payload the ActivityThread object; both are
                // passed to a performStopActivity method resolved by reflection in
                // ActivityRecreator.
                Object token = this.target;
                Object activityThread = this.payload;
                try {
                    // The three-parameter variant is preferred when it was resolved, with false
                    // and a reason string; otherwise the two-parameter variant is invoked with
                    // false.
                    Method performStop3 = ActivityRecreator.performStopActivity3Params;
                    if (performStop3 != null) {
                        performStop3.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity2Params.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException is rethrown only when its class is exactly
                    // RuntimeException and its message starts with "Unable to stop"; subclasses
                    // and other messages are swallowed without logging, while other throwables
                    // such as InvocationTargetException or IllegalAccessException are logged and
                    // dropped.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            case 3: {
                // Applies a finished diff to the differ, but only if no newer list was submitted
                // in the meantime.
                DiffHolder holder = (DiffHolder) this.target;
                ListDiffer differ = holder.differ;
                // A matching generation means this is the latest submission; an older result is
                // dropped, leaving the list untouched and the commit callback never run.
                if (differ.maxScheduledGeneration == holder.generation) {
                    List newList = holder.newList;
                    DiffOutcome diffResult = (DiffOutcome) this.payload;
                    Runnable runnable = holder.commitCallback;
                    // The new list and its read-only view are installed before any update events
                    // are dispatched.
                    differ.list = newList;
                    differ.readOnlyList = Collections.unmodifiableList(newList);
                    UpdateCallback listUpdateCallback = differ.updateCallback;
                    int[] oldStatuses = (int[]) diffResult.oldStatuses;
                    ArrayList diagonals = (ArrayList) diffResult.diagonals;
                    int currentListSize = diffResult.oldSize;
                    CallbackHolder updateListCallback = (CallbackHolder) diffResult.callback;
                    // Events go through BatchedUpdates rather than straight to the update
                    // callback, and flush() after the loop delivers whatever it still holds.
                    BatchedUpdates batching = new BatchedUpdates(listUpdateCallback);
                    // Holds moves whose other end has not been reached yet; each PendingUpdate
                    // keeps a position, a distance from the current list end, and whether it came
                    // from the old side.
                    ArrayDeque postponed = new ArrayDeque<>();
                    int newPos = diffResult.newSize;
                    // Both cursors start past the end of their lists and the diagonals are walked
                    // last to first, so edits at higher indices never shift the indices still to
                    // be handled.
                    int diagonalIndex = diagonals.size() - 1;
                    int oldPos = currentListSize;
                    // Walk the diagonals from the end, dispatching removals, insertions, moves and changes
                    while (diagonalIndex >= 0) {
                        DiagonalRun diagonal = (DiagonalRun) diagonals.get(diagonalIndex);
                        int x = diagonal.x;
                        int size = diagonal.size;
                        int endX = x + size;
                        int y = diagonal.y;
                        int endY = y + size;
                        // Old items between this diagonal's end and oldPos are moved or removed: a
                        // status with bit 4 or bit 8 set is a move whose partner index sits above
                        // the low four bits, anything else a removal; for example 0x35 is a move
                        // to new index 3 that also changed.
                        while (oldPos > endX) {
                            oldPos--;
                            int status = oldStatuses[oldPos];
                            if ((status & 0xc) != 0) {
                                int newIndex = status >> 4;
                                PendingUpdate update = DiffOutcome.findPendingUpdate(postponed, newIndex, false);
                                if (update != null) {
                                    // The matching insertion stored its place as a distance from
                                    // the end, converted back with the current size; for example
                                    // size 9 and stored distance 2 give index 9 - 2 - 1 = 6.
                                    int updatedNewPos = currentListSize - update.currentPos - 1;
                                    batching.move(oldPos, updatedNewPos);
                                    if ((status & 4) != 0) {
                                        updateListCallback.getChangePayload(oldPos, newIndex);
                                        batching.change(updatedNewPos, 1);
                                    }
                                } else {
                                    // With no matching insertion seen yet, the move is postponed
                                    // with its distance from the end, which later removals or
                                    // insertions at lower indices leave unchanged.
                                    postponed.add(new PendingUpdate(oldPos, currentListSize - oldPos - 1, true));
                                }
                            } else {
                                batching.remove(oldPos, 1);
                                // currentListSize follows the list as events are applied, so later
                                // distance conversions use the size after this removal.
                                currentListSize--;
                            }
                        }
                        // The same scan runs over new items above the diagonal: a move whose
                        // removal was postponed is dispatched to oldPos, an unmatched move is
                        // postponed, and plain items are inserted at oldPos since everything after
                        // it is already in final order.
                        while (newPos > endY) {
                            newPos--;
                            int status = ((int[]) diffResult.newStatuses)[newPos];
                            if ((status & 0xc) != 0) {
                                int oldIndex = status >> 4;
                                PendingUpdate update = DiffOutcome.findPendingUpdate(postponed, oldIndex, true);
                                if (update == null) {
                                    // The distance recorded here is currentListSize - oldPos
                                    // without the extra -1, matching an item that will sit at
                                    // oldPos.
                                    postponed.add(new PendingUpdate(newPos, currentListSize - oldPos, false));
                                } else {
                                    batching.move(currentListSize - update.currentPos - 1, oldPos);
                                    if ((status & 4) != 0) {
                                        updateListCallback.getChangePayload(oldIndex, newPos);
                                        batching.change(oldPos, 1);
                                    }
                                }
                            } else {
                                batching.insert(oldPos, 1);
                                currentListSize++;
                            }
                        }
                        int posX = x;
                        int posY = y;
                        // Items on a diagonal match one to one; a low nibble equal to 2 marks
                        // changed content, reported as a one-item change at the old index, which
                        // is still its current index because nothing before x has been edited yet.
                        for (int k = 0; k < size; k++) {
                            if ((oldStatuses[posX] & 0xf) == 2) {
                                updateListCallback.getChangePayload(posX, posY);
                                batching.change(posX, 1);
                            }
                            posX++;
                            posY++;
                        }
                        diagonalIndex--;
                        // The cursors jump to the start of the diagonal just handled, so the next,
                        // earlier diagonal scans only the gap before it.
                        oldPos = x;
                        newPos = y;
                    }
                    batching.flush();
                    // The commit callback is passed to notifyListChanged only after every event
                    // has been flushed.
                    differ.notifyListChanged(runnable);
                }
                return;
            }
            case 4: {
                // Each listener in the payload list gets the holder's value stored into
                // currentValue and is notified with its own key; the value is reread on every
                // pass, so a change made during one callback is seen by the following listeners,
                // and an empty list does nothing.
                ArrayList list = (ArrayList) this.payload;
                int size3 = list.size();
                int i = 0;
                while (i < size3) {
                    Object o = list.get(i);
                    i++;
                    ValueListener entry = (ValueListener) o;
                    Object value = entry.currentValue = ((ValueHolder) this.target).value;
                    entry.onValueChanged(entry.key, value);
                }
                return;
            }
            case 5:
                ((PostMessageRelay) this.target).callback.onPostMessage((String) this.payload);
                return;
            case 6: {
                // Starts the queued move animations for one batch of items from the payload list.
                MoveAnimator moveAnimator = (MoveAnimator) this.target;
                ArrayList list = (ArrayList) this.payload;
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    PendingMove move = (PendingMove) o;
                    androidx.recyclerview.widget.n holder = move.holder;
                    int fromX = move.fromX;
                    int fromY = move.fromY;
                    int toX = move.toX;
                    int toY = move.toY;
                    moveAnimator.getClass();
                    View view = holder.a;
                    // Each view animates its translation back to zero on the axes that moved, and
                    // an axis with zero delta is left alone; for example fromX 40 and toX 100 give
                    // deltaX 60.
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }
                    ViewPropertyAnimator animation = view.animate();
                    // The holder is recorded in moveAnimations before start(), and the
                    // RecyclerAnimatorListener receives both deltas, the view and the animator.
                    moveAnimator.moveAnimations.add(holder);
                    animation.setDuration(moveAnimator.moveDuration).setListener(new RecyclerAnimatorListener(moveAnimator, holder, deltaX, view, deltaY, animation)).start();
                }
                // After every animation in the batch has started, the batch list is emptied and
                // removed from movesList.
                list.clear();
                moveAnimator.movesList.remove(list);
                return;
            }
            // Fails the pending call with DEADLINE_EXCEEDED, using the payload builder's text at
            // run time as description and true as the second argument.
            case 7:
                ((PendingCall) this.target).fail(CallStatus.DEADLINE_EXCEEDED.withDescription(((StringBuilder) this.payload).toString()), true);
                return;
            // Kinds 8 to 11 only forward the payload to a listener or sink held by the target,
            // with no checks of their own.
            case 8:
                ((ItemForwarder) this.target).listener.deliver((StreamItem) this.payload);
                return;
            case 9:
                ((SignalForwarder) this.target).listener.onSignal((StreamSignal) this.payload);
                return;
            case 10:
                ((SignalForwarder) this.target).listener.onUpdate((StreamUpdate) this.payload);
                return;
            case 11:
                ((ItemSink) ((ItemRelay) this.target).sink).accept((StreamItem) this.payload);
                return;
            case 12: {
                // Records the first draw: after MainThread.check the process-wide DrawTracker flag
                // is set, the target's state marked drawn, the payload listener removed from the
                // target view's tree observer and the state's callbacks cleared.
                DrawTracker tracker = DrawTracker.getInstance();
                tracker.getClass();
                MainThread.check();
                tracker.firstDrawSeen.set(true);
                ((FirstDrawListener) this.target).state.drawn = true;
                View view = ((FirstDrawListener) this.target).view;
                FirstDrawListener listener = (FirstDrawListener) this.payload;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstDrawListener) this.target).state.callbacks.clear();
                return;
            }
            case 13: {
                // Replaces the subchannel's address list while trying to keep the address it is
                // currently using.
                ChannelConnection channel = (ChannelConnection) this.target;
                AddressCursor cursor = channel.addressCursor;
                // The current address is read before the cursor is reset, so the cursor must point
                // at an existing group and address at this moment.
                SocketAddress currentAddress = (SocketAddress) ((AddressGroup) cursor.addressGroups.get(cursor.groupIndex)).addresses.get(cursor.addressIndex);
                AddressCursor cursor2 = channel.addressCursor;
                cursor2.addressGroups = (List) this.payload;
                cursor2.reset();
                channel.addressGroups = (List) this.payload;
                ConnectivityState currentState = channel.stateInfo.state;
                ConnectionTransport t = null;
                // Only READY and CONNECTING subchannels look for their address again; in any other
                // state the freshly reset cursor is kept.
                if (currentState == ConnectivityState.READY || channel.stateInfo.state == ConnectivityState.CONNECTING) {
                    AddressCursor addressCursor = channel.addressCursor;
                    boolean found = false;
                    // The old address is searched in the new groups and the cursor placed on it;
                    // an address at index 2 of the second group gives groupIndex 1 and
                    // addressIndex 2, and the connection is left as it is.
                    for (int i = 0; i < addressCursor.addressGroups.size(); i++) {
                        int index = ((AddressGroup) addressCursor.addressGroups.get(i)).addresses.indexOf(currentAddress);
                        if (index != -1) {
                            addressCursor.groupIndex = i;
                            addressCursor.addressIndex = index;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // When the address is gone, a READY channel detaches its transport into t
                        // for a delayed shutdown and goes IDLE, while a CONNECTING one shuts its
                        // pending transport now with UNAVAILABLE and starts a new transport from
                        // the first address.
                        if (channel.stateInfo.state == ConnectivityState.READY) {
                            t = channel.activeTransport;
                            channel.activeTransport = null;
                            channel.addressCursor.reset();
                            ChannelConnection.gotoNonErrorState(channel, ConnectivityState.IDLE);
                        } else {
                            channel.pendingTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change"));
                            channel.pendingTransport = null;
                            channel.addressCursor.reset();
                            ChannelConnection.startNewTransport(channel);
                        }
                    }
                }
                // A transport still waiting in the delayed-shutdown slot is shut down now and its
                // timer cancelled, so the slot holds only the latest one, which ScheduledTask kind
                // 19 shuts down after five seconds through the synchronization context.
                if (t != null) {
                    if (channel.shutdownHandle != null) {
                        channel.shutdownTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change"));
                        channel.shutdownHandle.cancel();
                        channel.shutdownHandle = null;
                        channel.shutdownTransport = null;
                    }
                    channel.shutdownTransport = t;
                    channel.shutdownHandle = channel.syncContext.schedule(new ScheduledTask(this, 19), 5L, TimeUnit.SECONDS, channel.scheduledExecutor);
                }
                return;
            }
            case 14: {
                // Handles a transport that went away, with payload the status it reported; nothing
                // happens once the owner is SHUTDOWN.
                TaskHandle handle = (TaskHandle) this.target;
                if (((ChannelConnection) handle.owner).stateInfo.state != ConnectivityState.SHUTDOWN) {
                    ConnectionTransport active = ((ChannelConnection) handle.owner).activeTransport;
                    ConnectionTransport transport = (ConnectionTransport) handle.transport;
                    // Losing the active transport drops it, resets the cursor and returns to IDLE
                    // without scheduling a reconnect.
                    if (active == transport) {
                        ChannelConnection channel = (ChannelConnection) handle.owner;
                        channel.activeTransport = null;
                        channel.addressCursor.reset();
                        ChannelConnection.gotoNonErrorState(channel, ConnectivityState.IDLE);
                    } else {
                        ChannelConnection channel = (ChannelConnection) handle.owner;
                        if (channel.pendingTransport == transport) {
                            boolean connecting = channel.stateInfo.state == ConnectivityState.CONNECTING;
                            // Losing the pending transport requires the CONNECTING state; the
                            // state value feeds the message and the boolean is the condition
                            // checked.
                            StateChecks.checkStateFormat(channel.stateInfo.state, "Expected state is CONNECTING, actual state is %s", connecting);
                            AddressCursor addressCursor = channel.addressCursor;
                            AddressGroup group = (AddressGroup) addressCursor.addressGroups.get(addressCursor.groupIndex);
                            // Moves to the next address, spilling into the next group: in a
                            // two-address group addressIndex 1 becomes 2, so groupIndex rises by
                            // one and addressIndex resets to 0.
                            if (++addressCursor.addressIndex >= group.addresses.size()) {
                                addressCursor.groupIndex++;
                                addressCursor.addressIndex = 0;
                            }
                            AddressCursor updatedCursor = channel.addressCursor;
                            // While groups remain the next address is tried at once; otherwise
                            // every address has failed and the channel enters TRANSIENT_FAILURE
                            // below.
                            if (updatedCursor.groupIndex < updatedCursor.addressGroups.size()) {
                                ChannelConnection.startNewTransport(channel);
                            } else {
                                channel.pendingTransport = null;
                                channel.addressCursor.reset();
                                CallStatus status = (CallStatus) this.payload;
                                // The state change must run inside the synchronization context and
                                // the failure status must not be OK.
                                channel.syncContext.throwIfNotInThisContext();
                                StateChecks.checkArgument("The error status must not be OK", !status.isOk());
                                ConnectivityState state = ConnectivityState.TRANSIENT_FAILURE;
                                channel.gotoState(new StateInfo(state, status));
                                // A backoff policy is created on the first failure and kept
                                // afterwards, so later failures draw their next delay from the
                                // same policy.
                                if (channel.backoffPolicy == null) {
                                    channel.backoffProvider.getClass();
                                    channel.backoffPolicy = BackoffPolicyFactory.newPolicy();
                                }
                                Object[] args = new Object[2];
                                long nextBackoff = channel.backoffPolicy.nextBackoffNanos();
                                ElapsedTimer stopwatch = channel.stopwatch;
                                TimeUnit unit = TimeUnit.NANOSECONDS;
                                // The wait is the next backoff minus the stopwatch's elapsed time,
                                // e.g. 1,000,000,000 ns backoff with 300,000,000 ns elapsed waits
                                // 700,000,000 ns; a negative result is passed to schedule
                                // unchanged.
                                long delayNanos = nextBackoff - stopwatch.elapsedNanos();
                                ChannelLog logger = channel.logger;
                                ChannelLogger$ChannelLogLevel level = ChannelLogger$ChannelLogLevel.INFO;
                                args[0] = ChannelConnection.describeStatus(status);
                                args[1] = delayNanos;
                                logger.log(level, "TRANSIENT_FAILURE ({0}). Will reconnect after {1} ns", args);
                                // An earlier reconnect task still stored makes checkState fail;
                                // the new one is ChannelTask kind 0 on the scheduled executor.
                                StateChecks.checkState("previous reconnectTask is not done", channel.reconnectTask == null);
                                channel.reconnectTask = channel.syncContext.schedule(new ChannelTask(channel, 0), delayNanos, unit, channel.scheduledExecutor);
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                // When the config reference still holds io.grpc.internal.g.j0, the call joins the
                // channel's B set, created on first use together with a0.O(C, true); for any other
                // value the call is reprocessed now, and the LinkedHashSet keeps insertion order
                // and ignores a duplicate call.
                PendingCall pendingCall = (PendingCall) this.payload;
                ChannelReference reference = (ChannelReference) this.target;
                io.grpc.internal.g channel = reference.channel;
                if (reference.configRef.get() == io.grpc.internal.g.j0) {
                    if (channel.B == null) {
                        channel.B = new LinkedHashSet<>();
                        channel.a0.O(channel.C, true);
                    }
                    channel.B.add(pendingCall);
                } else {
                    pendingCall.reprocess();
                }
                return;
            }
            case 16: {
                BaseRequest loadAd = (TimedRequest) this.target;
                // The completion time in wall-clock milliseconds is stamped before the listener is
                // called; with no listener only the timestamp is set.
                loadAd.completedAt = System.currentTimeMillis();
                ResponseListener iResponseListener = loadAd.listener;
                if (iResponseListener != null) {
                    iResponseListener.onResponse(loadAd);
                }
                return;
            }
            case 17: {
                // Runs once a hedged substream exists; all state decisions happen under the call's
                // lock, and stream operations and scheduling happen after it is released.
                HedgingRunnable hedging = (HedgingRunnable) this.target;
                TaskHandle scheduled = null;
                boolean cancelled = true;
                Object lock = ((RetryableCall) hedging.call).lock;
                synchronized (lock) {
                    // A cancelled hedging handle leaves cancelled true, so the new substream is
                    // discarded below.
                    if (!((TaskHandle) hedging.handle).cancelled) {
                        RetryableCall call = (RetryableCall) hedging.call;
                        // The new substream joins the active hedges before the decision about
                        // another one.
                        call.state = call.state.addActiveHedge((Substream) this.payload);
                        // Schedule another hedge only while hedging is possible and the throttle allows it
                        boolean scheduleNext = call.hasPotentialHedging(call.state);
                        if (scheduleNext) {
                            RetryThrottle throttle = call.throttle;
                            // The throttle blocks further hedges while its token count is at or
                            // below its threshold; 5 tokens with threshold 5 already stop hedging.
                            if (throttle != null && throttle.tokenCount.get() <= throttle.threshold) {
                                scheduleNext = false;
                            }
                        }
                        if (scheduleNext) {
                            Object callLock = call.lock;
                            // The next hedge handle is created and stored under the lock; its
                            // future is attached only after the lock is released.
                            scheduled = new TaskHandle(callLock);
                            call.scheduledHedging = scheduled;
                        } else {
                            CallState state = call.state;
                            // With no further hedging, the state is copied with the seventh
                            // argument, hedgingFrozen, set to true and every other field kept; an
                            // already frozen state is reused as is.
                            if (!state.hedgingFrozen) {
                                List buffer = state.buffer;
                                Collection drained = state.drained;
                                Collection activeHedges = state.activeHedges;
                                Substream winner = state.winner;
                                boolean passThrough = state.passThrough;
                                boolean cancelledFlag = state.cancelled;
                                int attemptCount = state.attemptCount;
                                state = new CallState(buffer, drained, activeHedges, winner, passThrough, cancelledFlag, true, attemptCount);
                            }
                            call.state = state;
                            call.scheduledHedging = null;
                        }
                        cancelled = false;
                    }
                }
                if (cancelled) {
                    // An unneeded substream first posts a SubstreamTask of kind 0 and is then
                    // cancelled with CANCELLED and "Unneeded hedging".
                    Substream substream = (Substream) this.payload;
                    ClientStreamHandle stream = substream.stream;
                    RetryableCall call = (RetryableCall) hedging.call;
                    stream.post(new SubstreamTask(0, call, substream));
                    ((Substream) this.payload).stream.cancel(CallStatus.CANCELLED.withDescription("Unneeded hedging"));
                } else {
                    if (scheduled != null) {
                        RetryableCall call = (RetryableCall) hedging.call;
                        // The next hedge is scheduled after the hedging policy's delay as another
                        // kind 17 HedgingRunnable, and buffered work is then drained into this
                        // substream.
                        scheduled.setFuture(call.scheduler.schedule(new HedgingRunnable(17, call, scheduled, false), call.hedgingPolicy.delayNanos, TimeUnit.NANOSECONDS));
                    }
                    ((RetryableCall) hedging.call).drain((Substream) this.payload);
                }
                return;
            }
            // Hands the work to the call's callExecutor as a TaskRunnable2 of kind 6 wrapping this
            // runnable, rather than running it on the current thread.
            case 18:
                ((RetryableCall) ((SubstreamTask) this.target).call).callExecutor.execute(new TaskRunnable2(this, 6));
                return;
            case 19: {
                View tab = (View) this.payload;
                int left = tab.getLeft();
                ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                // Scrolls so the tab is centred: with left 300, container width 400 and tab width
                // 100 the target x is 300 - (400 - 100) / 2 = 150, and integer division drops an
                // odd half; the container's a field is then cleared.
                scrollingTabContainerView.smoothScrollTo(left - (scrollingTabContainerView.getWidth() - tab.getWidth()) / 2, 0);
                scrollingTabContainerView.a = null;
                return;
            }
            case 20: {
                IdentityReceiver receiver = (IdentityReceiverImpl) this.payload;
                IdentitySource source = (IdentitySource) this.target;
                // Both ids are formatted from the source, app.a() is called before app.a is read,
                // and that value goes to the receiver with the two strings.
                String primary = IdFormatter.formatPrimary(source.primaryId);
                String secondary = IdFormatter.formatSecondary(source.secondaryId);
                com.google.firebase.a_2 app = source.appHolder.registrar.app;
                app.a();
                receiver.onIdentity(app.a, primary, secondary);
                return;
            }
            // The payload sink accepts the target record, so here the payload is the receiver of
            // the call.
            case 21:
                ((EventSink) this.payload).accept((EventRecord) this.target);
                return;
            case 22: {
                // The payload future's get() waits if it has not finished; any failure, including
                // a null result, fails the task future through j with that throwable.
                ForegroundTask task = (ForegroundTask) this.target;
                androidx.work.impl.utils.futures.b_2 future = task.future;
                WorkDescriptor workSpec = task.workSpec;
                try {
                    ForegroundDetails details = (ForegroundDetails) ((androidx.work.impl.utils.futures.b_2) this.payload).get();
                    // Null details mean the worker was marked important without ForegroundInfo;
                    // this IllegalStateException lands in the catch below, carrying the worker
                    // class name.
                    if (details == null) {
                        String message = "Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo";
                        throw new IllegalStateException(message);
                    }
                    WorkLogger logger = WorkLogger.get();
                    int tag = ForegroundTask.TAG_ID;
                    String workerName = workSpec.workerClassName;
                    logger.debug();
                    ListenableWorker worker = task.worker;
                    // The worker's e flag is set before the notification update is queued.
                    worker.e = true;
                    NotificationUpdater updater = task.updater;
                    Context context = task.context;
                    UUID id = worker.b.a;
                    updater.getClass();
                    androidx.work.impl.utils.futures.b_2 updateFuture = new androidx.work.impl.utils.futures.b_2();
                    // UpdateTask kind 1 runs on the updater's task executor with a fresh future,
                    // and that future is handed to the task future's k method.
                    updater.taskExecutor.execute(new UpdateTask(updater, updateFuture, id, details, context, 1));
                    future.k(updateFuture);
                } catch (Throwable tr) {
                    future.j(tr);
                }
                return;
            }
            case 23: {
                // Handles a sign-in response; signInClient is disconnected on every path through
                // this case that completes normally.
                SignInHandler signInHandler = (SignInHandler) this.target;
                zak response = (zak) this.payload;
                signInHandler.getClass();
                ConnectionResult result = response.g;
                // A g equal to 0 continues to the account check; any other value goes straight to
                // onConnectionFailed.
                if (result.g == 0) {
                    zay resolveAccount = response.h;
                    Checks.checkNotNull(resolveAccount);
                    ConnectionResult accountResult = resolveAccount.h;
                    // Sign-in success with a failed account result is logged through Log.wtf with
                    // a new exception for its stack trace, reported as the failure, and the client
                    // disconnected early.
                    if (accountResult.g != 0) {
                        String s = String.valueOf(accountResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(s), exception);
                        ((ClientConnection) signInHandler.callback).onConnectionFailed(accountResult);
                        ((BaseClient) signInHandler.signInClient).disconnect();
                        return;
                    }
                    SignInCallback callback = signInHandler.callback;
                    IBinder iBinder = resolveAccount.g;
                    AccountAccessor accessor;
                    // A null binder leaves the accessor null, which leads to the failure path
                    // below.
                    if (iBinder == null) {
                        accessor = null;
                    } else {
                        accessor = AccountAccessorStub.asInterface(iBinder);
                    }
                    Set set = signInHandler.scopes;
                    ClientConnection connection = (ClientConnection) callback;
                    connection.getClass();
                    // Accessor and scopes are stored on the connection, but the remote service is
                    // requested only if the connection is already connected.
                    if (accessor != null && set != null) {
                        connection.accountAccessor = accessor;
                        connection.scopes = set;
                        if (connection.connected) {
                            ((BaseClient) (ApiClient) connection.client).getRemoteService(accessor, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or scope set is reported as a new ConnectionResult
                        // with code 4.
                        connection.onConnectionFailed(new ConnectionResult(4, null, null));
                    }
                } else {
                    ((ClientConnection) signInHandler.callback).onConnectionFailed(result);
                }
                ((BaseClient) signInHandler.signInClient).disconnect();
                return;
            }
            // Removes the target string key from the payload registration's key set.
            case 24:
                ((KeyRegistration) this.payload).registry.keys.remove((String) this.target);
                return;
            case 25: {
                // Looks up the app by the payload name and its FirebaseAuth; a forced token
                // refresh starts only when the instance's f field is non-null, and its failures go
                // to TaskListener kind 1.
                com.google.firebase.a_2 app = com.google.firebase.a_2.e((String) this.payload);
                ((AuthTokenComponent) app.b(AuthTokenComponent.class)).getClass();
                FirebaseAuth instance = FirebaseAuth.getInstance(app);
                if (instance.f != null) {
                    Task tokenRefresher = instance.c(true);
                    TokenRefresher.LOGGER.debug("Token refreshing started");
                    tokenRefresher.addOnFailureListener(new TaskListener(this, 1));
                }
                return;
            }
            case 26: {
                // remove() blocks until a reference is enqueued; references not found in their
                // owners set are skipped, others cleared, and an interrupt is swallowed, so only
                // an empty target set ends the loop.
                ReferenceQueue reference = (ReferenceQueue) this.payload;
                while (!((Set) this.target).isEmpty()) {
                    try {
                        TrackedReference tracked = (TrackedReference) reference.remove();
                        if (!tracked.owners.remove(tracked)) {
                            continue;
                        }
                        tracked.clear();
                        tracked.cleanup.getClass();
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            }
            case 27: {
                // Reports an asynchronous billing call that timed out: the failure is logged with
                // code 7 and reason EXECUTE_ASYNC_TIMEOUT, and the waiting continuation resumes
                // with the TIMEOUT outcome and the list from zzca.o().
                BillingConnection outboundCall = (BillingConnection) this.payload;
                CallbackHolder holder = (CallbackHolder) this.target;
                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome timeout = BillingResults.TIMEOUT;
                outboundCall.logFailure(7, reason, timeout);
                zzca emptyItems = zzca.o();
                zzca.o();
                kotlinx.coroutines.d continuation = (kotlinx.coroutines.b_2) holder.continuation;
                NullChecks.checkNotNull(timeout);
                continuation.R(new BillingQueryResult(timeout, emptyItems));
                return;
            }
            case 28: {
                // An MlKitException passes through unchanged, any other Exception is wrapped in
                // MlKitException with code 13 and the original as cause, and a result is set only
                // on success; an Error is not caught and leaves the source incomplete.
                Callable callable = (Callable) this.payload;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.target;
                Object result;
                try {
                    result = callable.call();
                } catch (MlKitException e19) {
                    taskCompletionSource2.setException(e19);
                    return;
                } catch (Exception e18) {
                    taskCompletionSource2.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e18));
                    return;
                }
                taskCompletionSource2.setResult(result);
                return;
            }
            default: {
                // Sends the current analytics session id to the payload callback, or null when
                // none is usable.
                SessionIdCallback callback = (SessionIdCallback) this.payload;
                RuntimeComponent component = (com.google.android.gms.measurement.internal.b_2) this.target;
                AnalyticsRuntime runtime = (AnalyticsRuntime) component.runtime;
                AnalyticsRuntime runtime2 = (AnalyticsRuntime) component.runtime;
                SessionManager sessionManager = runtime.sessionManager;
                AnalyticsRuntime.ensureActive(sessionManager);
                AnalyticsRuntime sessionRuntime = (AnalyticsRuntime) sessionManager.runtime;
                AnalyticsPreferences preferences = sessionRuntime.preferences;
                AnalyticsRuntime.ensureInitialized(preferences);
                Long sessionId;
                // Without ANALYTICS_STORAGE consent no id is read and a verbose message is
                // written.
                if (!preferences.getConsent().isGranted(zzjk.ANALYTICS_STORAGE)) {
                    AnalyticsLog log = sessionRuntime.log;
                    AnalyticsRuntime.ensureLogReady(log);
                    log.verbose.write("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AnalyticsRuntime.ensureInitialized(preferences);
                    LongPreference storedId = preferences.sessionId;
                    sessionRuntime.clock.getClass();
                    // A stored id counts only when the session has not expired at the current
                    // wall-clock time and the value is non-zero, so a stored 0 means no session.
                    if (!preferences.isSessionExpired(System.currentTimeMillis()) && storedId.get() != 0L) {
                        sessionId = storedId.get();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    AnalyticsUtils utils = runtime2.utils;
                    AnalyticsRuntime.ensureInitialized(utils);
                    // A found id goes through utils.sendLong; null is sent straight to the
                    // callback, and a RemoteException from that call is logged rather than thrown.
                    utils.sendLong(callback, sessionId);
                } else {
                    try {
                        callback.onResult(null);
                    } catch (RemoteException e) {
                        AnalyticsLog log = runtime2.log;
                        AnalyticsRuntime.ensureLogReady(log);
                        log.error.writeWith(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 0 prints the simple class name, a comma and the callback; every other kind falls back
     * to Object.toString().
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return getClass().getSimpleName() + "," + (ResultCallback) this.target;
            default:
                return super.toString();
        }
    }

    /**
     * Stores obj as target and obj2 as payload; the boolean only selects this overload and is not
     * kept.
     */
    public TaskDispatcher3(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Builds the session-id task with kind 29, handled by the default branch of run(); a null
     * component throws NullPointerException before the target is set.
     */
    public TaskDispatcher3(com.google.android.gms.measurement.internal.b_2 component, SessionIdCallback callback) {
        this.kind = 29;
        this.payload = callback;
        java.util.Objects.requireNonNull(component);
        this.target = component;
    }

    /**
     * Builds the kind 1 error-resolution task; a null resolver throws NullPointerException.
     */
    public TaskDispatcher3(ErrorResolver errorResolver, ResolutionResult resolutionResult) {
        this.kind = 1;
        java.util.Objects.requireNonNull(errorResolver);
        this.target = errorResolver;
        this.payload = resolutionResult;
    }

    /**
     * Builds the kind 25 token refresh task; checkNotEmpty is applied to the app name before it is
     * stored.
     */
    public TaskDispatcher3(TokenRefresher refresher, String str) {
        this.kind = 25;
        this.target = refresher;
        Checks.checkNotEmpty(str);
        this.payload = str;
    }

    /**
     * Builds kind 5, which passes the string to the relay callback's onPostMessage; only the relay
     * and the string are stored.
     */
    public TaskDispatcher3(PostMessageRelay relay, String str, Bundle bundle) {
        this.kind = 5;
        this.target = relay;
        this.payload = str;
    }
}
