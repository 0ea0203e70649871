/*
 * One-shot broadcast receiver that waits for connectivity changes while a SyncTask is pending.
 * register listens through the context of the task's messaging object and keeps that context. The
 * first broadcast that finds the task's device connected passes the task and 0L to
 * FirebaseMessaging.b, unregisters the receiver and drops the task, so later broadcasts return
 * early.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public SyncTask registration;

    public Context context;

    public final void register() {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask task = this.registration;
        // With no task set, the receiver is never registered and context stays null, so onReceive
        // will not try to unregister.
        if (task != null) {
            (this.context = ((FirebaseMessaging) task.messaging).c).registerReceiver(this, intentFilter);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SyncTask registration = this.registration;
        if (registration == null || !registration.isDeviceConnected()) {
            return;
        }
        Log.isLoggable("FirebaseMessaging", 3);
        SyncTask registration2 = this.registration;
        ((FirebaseMessaging) registration2.messaging).getClass();
        FirebaseMessaging.b(registration2, 0L);
        Context context2 = this.context;
        if (context2 != null) {
            context2.unregisterReceiver(this);
        }
        this.registration = null;
    }
}
