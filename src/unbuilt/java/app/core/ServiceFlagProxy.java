/*
 * Asks a remote flag service over Binder, with transaction code 7, whether a flag is enabled; a
 * nonzero int reply means true, and the reply parcel is recycled.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceFlagProxy extends BaseBinderProxy implements FlagService {
    public ServiceFlagProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel reply = transact(obtainRequest(), 7);
        int marker = ParcelCompat.initMarker;
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}
