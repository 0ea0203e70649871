/*
 * Binder stub for the install-referrer service interface. The constructor registers the stub under
 * the interface descriptor, and subclasses supply getInstallReferrer. asInterface converts an
 * IBinder for callers.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends BaseBinder implements InstallReferrerService {
    public InstallReferrerServiceStub() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    public static InstallReferrerService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // An in-process binder returns its local implementation directly; a remote binder is
        // wrapped in InstallReferrerServiceProxy, which carries calls over IPC.
        return queryLocalInterface instanceof InstallReferrerService ? (InstallReferrerService) queryLocalInterface : new InstallReferrerServiceProxy(binder);
    }

    @Override
    public abstract Bundle getInstallReferrer(Bundle request);
}
