/*
 * Binder proxy that hands its binder, descriptor and int straight to BaseBinderProxy.
 */
package app.core;

import android.os.IBinder;

public final class Fido2ServiceProxy extends BaseBinderProxy {
    public Fido2ServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
