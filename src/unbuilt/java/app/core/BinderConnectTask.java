/*
 * Runs when a bound service connects. It turns the binder into the service interface on the owning
 * ServiceConnectionManager and links a death recipient. It then ends the connecting state and runs
 * the tasks queued while connecting.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderConnectTask extends ServiceTask {

    public final IBinder binder;
    public final ServiceConnectionHandle owner;

    public BinderConnectTask(ServiceConnectionHandle owner, IBinder binder) {
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected() {
        ServiceConnectionManager holder = (ServiceConnectionManager) owner.target;
        holder.service = (IInterface) holder.binderConverter.asInterface(binder);
        ServiceLogger logger = holder.logger;
        logger.debug("linkToDeath");
        try {
            // Registering the death recipient lets the manager hear when the remote process dies;
            // if linking fails, the error is logged and setup goes on.
            holder.service.asBinder().linkToDeath(holder.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }
        holder.connecting = false;
        ArrayList pending = holder.pendingTasks;
        // Size is read once, so only tasks queued before the loop run, in queue order; clear()
        // then empties the list.
        int size = pending.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) pending.get(i)).run();
        }
        holder.pendingTasks.clear();
    }
}
