/*
 * Turns a raw Binder into the advertising-ID service interface. It reuses a local implementation
 * registered under the service descriptor, or else wraps the binder in a proxy.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {

    public static AdvertisingIdService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (local instanceof AdvertisingIdService) {
            return (AdvertisingIdService) local;
        }
        // Not in this process: talk to the service through a proxy.
        return new AdvertisingIdServiceProxy(iBinder);
    }
}
