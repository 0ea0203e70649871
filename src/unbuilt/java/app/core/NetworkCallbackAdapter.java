/*
 * ConnectivityManager callback shared by several owners; kind fixes how target is cast and what
 * each event does. Kind 0 calls a NetworkAwareChannel delegate's h() when a network becomes
 * available or unblocked. Kind 1 keeps the latest network and capabilities on an f32 under its
 * lock. Kind 2 stamps each event with elapsed time, passes it to mu0.a and launches a task on the
 * monitor's scope. Kind 3 calls M on a Primitive, kind 4 logs and refreshes an ob4 tracker, and
 * kind 5 posts an xq1. Events a kind does not handle go to the superclass.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.time.DurationUnit;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {

    public final int kind;
    public final Object target;

    public NetworkCallbackAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public void onAvailable(Network network) {
        Object target = this.target;
        switch (kind) {
            // Kinds 1 and 4 do not handle availability and fall through to the superclass; they
            // react only to capability changes and loss.
            case 0:
                ((NetworkAwareChannel) target).delegate.h();
                return;
            case 2:
                y63.f(network, "network");
                ComposeEmpty dispatcher = yu1.b;
                dramerex.q22 monitor = (dramerex.q22) target;
                monitor.c.getClass();
                // Elapsed time since boot is used, so wall-clock changes do not affect the stamp;
                // p3a.n receives the count tagged as milliseconds.
                long timestamp = p3a.n(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
                dramerex.e22 event = new dramerex.e22(timestamp, network);
                // mu0.a gets the event on the callback's own thread, before the f22 task is
                // scheduled.
                dramerex.mu0.a(event);
                dramerex.f22 task = new dramerex.f22(monitor, timestamp, network, null);
                dramerex.yi3 block = new dramerex.yi3(task, null);
                p91 scope = monitor.b;
                EmptyCoroutineContext context = EmptyCoroutineContext.a;
                y63.f(scope, "<this>");
                y63.f(context, "context");
                // The launch uses the monitor's own scope with an empty context, so the task is
                // tied to that scope rather than to this callback.
                au9.c(scope, context, null, block, 2);
                return;
            case 3:
                ((Primitive) target).M(true);
                return;
            case 5:
                xq1 notifier = new xq1(this, true, 1);
                // The xq1 is posted rather than run inline. onAvailable passes true and onLost
                // passes false, so the flag tells xq1 which event occurred.
                nq6.f().post(notifier);
                return;
            default:
                super.onAvailable(network);
        }
    }

    public void onBlockedStatusChanged(Network network, boolean blocked) {
        // Only kind 0 handles blocking. An unblocked network calls the delegate's h(), just as
        // onAvailable does; becoming blocked does nothing.
        if (this.kind != 0) {
            super.onBlockedStatusChanged(network, blocked);
        } else if (!blocked) {
            ((NetworkAwareChannel) this.target).delegate.h();
        }
    }

    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1:
                // Locks the f32 itself, so a reader holding the same lock sees network d and
                // capabilities c updated together.
                synchronized ((dramerex.f32) this.target) {
                    Object state = this.target;
                    dramerex.f32 x = (dramerex.f32) state;
                    x.d = network;
                    x.c = networkCapabilities;
                }
                return;
            case 2:
                y63.f(network, "network");
                y63.f(networkCapabilities, "networkCapabilities");
                ComposeEmpty dispatcher = yu1.b;
                dramerex.q22 monitor = (dramerex.q22) this.target;
                monitor.c.getClass();
                long timestamp = p3a.n(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
                dramerex.g22 event = new dramerex.g22(timestamp, network, networkCapabilities);
                dramerex.mu0.a(event);
                // Unlike the available and lost tasks, h22 carries both the network and its
                // capabilities.
                dramerex.h22 task = new dramerex.h22(monitor, timestamp, network, networkCapabilities, null);
                dramerex.yi3 block = new dramerex.yi3(task, null);
                p91 scope = monitor.b;
                EmptyCoroutineContext context = EmptyCoroutineContext.a;
                y63.f(scope, "<this>");
                y63.f(context, "context");
                au9.c(scope, context, null, block, 2);
                return;
            case 4:
                hp3 logger = hp3.g();
                String tag = ob4.i;
                Objects.toString(networkCapabilities);
                logger.b();
                ob4 tracker = (ob4) this.target;
                // The tracker's state is recomputed through f() and applied with c on every
                // capability change; the same call runs when a network is lost.
                tracker.c(tracker.f());
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
        }
    }

    public void onLost(Network network) {
        switch (this.kind) {
            case 1:
                synchronized ((dramerex.f32) this.target) {
                    // Clears the stored pair only when the lost network is the one last recorded;
                    // losing any other network leaves d and c as they are.
                    if (network.equals(((dramerex.f32) this.target).d)) {
                        Object state = this.target;
                        dramerex.f32 x = (dramerex.f32) state;
                        x.d = null;
                        x.c = null;
                    }
                }
                return;
            case 2:
                y63.f(network, "network");
                ComposeEmpty dispatcher = yu1.b;
                dramerex.q22 monitor = (dramerex.q22) this.target;
                monitor.c.getClass();
                long timestamp = p3a.n(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
                dramerex.i22 event = new dramerex.i22(timestamp, network);
                dramerex.mu0.a(event);
                // Unlike the other kind-2 tasks, j22 gets no network, only the monitor and the
                // timestamp.
                dramerex.j22 task = new dramerex.j22(monitor, timestamp, null);
                dramerex.yi3 block = new dramerex.yi3(task, null);
                p91 scope = monitor.b;
                EmptyCoroutineContext context = EmptyCoroutineContext.a;
                y63.f(scope, "<this>");
                y63.f(context, "context");
                au9.c(scope, context, null, block, 2);
                return;
            case 3:
                ((Primitive) this.target).M(false);
                return;
            case 4:
                hp3 logger = hp3.g();
                String tag = ob4.i;
                logger.b();
                ob4 tracker = (ob4) this.target;
                tracker.c(tracker.f());
                return;
            case 5:
                xq1 notifier = new xq1(this, false, 1);
                nq6.f().post(notifier);
                return;
            default:
                super.onLost(network);
        }
    }
}
