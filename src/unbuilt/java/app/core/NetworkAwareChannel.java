/*
 * Wraps a channel and forwards authority, calls, state and state notifications to it unchanged,
 * while watching network changes for as long as the channel lives. Construction registers either a
 * default network callback through ConnectivityManager or, when that service is null, a
 * connectivity broadcast receiver. It also keeps a runnable that undoes the registration. shutdown
 * and shutdownNow run that runnable under lock, clear it, and only then shut the delegate down.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import io.grpc.ConnectivityState;

public final class NetworkAwareChannel extends ChannelBase {

    public final ChannelBase delegate;
    public final ConnectivityManager connectivityManager;
    public final Context context;
    /**
     * Guards unregisterCallback so that concurrent shutdown calls unregister only once.
     */
    public final Object lock = new Object();
    public Runnable unregisterCallback;

    /**
     * Wraps a channel to make it network-aware
     * 
     * @param delegate The underlying channel
     * @param context  Android context for network monitoring
     */
    public NetworkAwareChannel(ChannelBase delegate, Context context) {
        this.delegate = delegate;
        this.context = context;

        // With a null context nothing is registered, unregisterCallback stays null, and shutdown
        // only reaches the delegate.
        if (context != null) {
            this.connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                // A SecurityException from registration is swallowed, which leaves
                // unregisterCallback null while calls keep being forwarded.
                registerNetworkCallback();
            } catch (SecurityException ignored) {
            }
        } else {
            this.connectivityManager = null;
        }
    }

    @Override
    public final String getAuthority() {
        return delegate.getAuthority();
    }

    @Override
    public final CallHandle newCall(MethodInfo methodDescriptor, CallSettings callOptions) {
        return delegate.newCall(methodDescriptor, callOptions);
    }

    @Override
    public final void shutdown() {
        synchronized (lock) {
            if (unregisterCallback != null) {
                unregisterCallback.run();
                // Clearing the field means a later shutdownNow after shutdown skips a second
                // unregistration.
                unregisterCallback = null;
            }
        }
        delegate.shutdown();
    }

    @Override
    public final ConnectivityState getState() {
        return delegate.getState();
    }

    @Override
    public final void notifyWhenStateChanged(ConnectivityState source, StateCallback callback) {
        delegate.notifyWhenStateChanged(source, callback);
    }

    @Override
    public final ChannelBase shutdownNow() {
        synchronized (lock) {
            if (unregisterCallback != null) {
                unregisterCallback.run();
                unregisterCallback = null;
            }
        }
        return delegate.shutdownNow();
    }

    public final void registerNetworkCallback() {
        if (connectivityManager != null) {
            ConnectivityManager.NetworkCallback callback = new DefaultNetworkCallback(this, 0);
            connectivityManager.registerDefaultNetworkCallback(callback);
            // Keeps the matching undo action so shutdown and shutdownNow can unregister exactly
            // what was registered.
            unregisterCallback = new TaskRunnable(2, this,
                    callback, false);
            return;
        }
        // Reached when getSystemService returned no ConnectivityManager; when called from the
        // constructor, context is non-null at this point.
        BroadcastReceiver receiver = new ConnectivityReceiver(this, 0);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        unregisterCallback = new MultiTaskRunnable(2, this,
                receiver, false);
    }

}
