/*
 * A client-side holder for the integrity service's IBinder. asBinder returns the same binder that
 * was passed to the constructor.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class IntegrityServiceProxy implements IntegrityServiceInterface, IInterface {
    public final IBinder binder;

    public IntegrityServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
