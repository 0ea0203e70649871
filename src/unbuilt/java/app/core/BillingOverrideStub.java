/*
 * Turns a binder into a BillingOverrideService. A null binder gives null, and a same-process
 * binder that already implements the interface is returned as is. Any other binder is wrapped in a
 * RemoteServiceProxy with the same descriptor string.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BillingOverrideStub extends StubBinder implements BillingOverrideService {
    public static BillingOverrideService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
        return queryLocalInterface instanceof BillingOverrideService ? (BillingOverrideService) queryLocalInterface : new RemoteServiceProxy(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 8);
    }

    protected BillingOverrideStub() {
        super(null);
    }
}
