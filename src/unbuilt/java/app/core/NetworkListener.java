/*
 * Lifecycle hook that adds its ConnectivityListener to the ConnectivityReceiver for the
 * application context on register and removes it on onStop; onDestroy does nothing. Both methods
 * change the receiver's listener set inside synchronized(receiver). This keeps adding and removing
 * listeners, and registering and unregistering the network callback, from interleaving across
 * threads.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkListener implements LifecycleListener {
    public final Context appContext;
    public final ConnectivityListener listener;

    public NetworkListener(Context context, ConnectivityListener listener) {
        // The application context is kept, not the passed one, so no short-lived Activity context
        // is retained, and both methods look up the receiver with the same context.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void register() {
        ConnectivityReceiver receiver = ConnectivityReceiver.get(this.appContext);
        ConnectivityListener listener = this.listener;
        synchronized (receiver) {
            ((HashSet) receiver.listeners).add(listener);
            receiver.registerIfNeeded();
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
        ConnectivityReceiver receiver = ConnectivityReceiver.get(this.appContext);
        ConnectivityListener listener = this.listener;
        synchronized (receiver) {
            ((HashSet) receiver.listeners).remove(listener);
            // Drop the system network callback once the last listener is gone
            if (receiver.registered && ((HashSet) receiver.listeners).isEmpty()) {
                // The network callback held by the monitor is unregistered through the
                // ConnectivityManager from its service supplier.
                com.google.zxing.qrcode.encoder.c monitor = (com.google.zxing.qrcode.encoder.c) receiver.monitor;
                ((ConnectivityManager) ((ServiceSupplier) monitor.d).get()).unregisterNetworkCallback((ConnectivityCallback) monitor.e);
                // Clearing registered stops a later onStop with an empty set from unregistering
                // the same callback again.
                receiver.registered = false;
            }
        }
    }
}
