/*
 * Binder proxy for the IBundleReceiver interface. zzb writes a Bundle into a new parcel from i()
 * and passes that parcel to l with code 1.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends a67 implements hc8 {
    public BundleReceiverProxy(IBinder impl) {
        super(impl, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 9);
    }

    public final void zzb(Bundle bundle) {
        Parcel parcel = i();
        x68.b(parcel, bundle);
        l(parcel, 1);
    }
}
