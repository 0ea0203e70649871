/*
 * A Google Play services binder client that serves one of two remote services chosen by variant:
 * variant 0 targets the ad request service, and every other value targets the measurement service.
 * The variant picks the minimum APK version, the service descriptor, the start action, and how a
 * binder becomes an interface. The constructor passes the context, looper, client id and
 * connection callbacks on to BaseGmsClient.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GmsAdsMeasurementClient extends BaseGmsClient {
    public final int variant;

    public GmsAdsMeasurementClient(Context context, Looper workerLooper, int clientId, BaseConnectionCallbacks connectedCallback, BaseOnConnectionFailedListener connectionFailedCallback, int variant) {
        // The super call takes clientId first, not in the order this constructor receives its
        // arguments.
        super(clientId, context, workerLooper, connectedCallback, connectionFailedCallback);
        this.variant = variant;
    }

    @Override
    public final int getMinApkVersion() {
        switch (this.variant) {
            case 0:
                return 243300000;
            default:
                return 12451000;
        }
    }

    @Override
    public final String getServiceDescriptor() {
        switch (this.variant) {
            case 0:
                return "com.google.android.gms.ads.internal.request.IAdRequestService";
            default:
                return "com.google.android.gms.measurement.internal.IMeasurementService";
        }
    }

    @Override
    public final String getStartServiceAction() {
        switch (this.variant) {
            case 0:
                return "com.google.android.gms.ads.service.START";
            default:
                return "com.google.android.gms.measurement.START";
        }
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        switch (this.variant) {
            case 0:
                // Variant 0 rejects a null binder, whereas the other branch returns null for one.
                Intrinsics.checkNotNullParameter(iBinder, "binder");
                int i = AdRequestServiceStub.stubValue;
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
                // A same-process binder yields the local AdRequestService; otherwise the binder is
                // wrapped in a BinderServiceProxy with the descriptor and argument 1.
                return queryLocalInterface instanceof AdRequestService ? (AdRequestService) queryLocalInterface : new BinderServiceProxy(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService", 1);
            default:
                MeasurementService service;
                // Returns null for a null binder instead of throwing.
                if (iBinder == null) {
                    return null;
                } else {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
                    // Uses the local object when the service runs in process; otherwise the binder
                    // is wrapped in a MeasurementServiceProxy.
                    if (queryLocalInterface2 instanceof MeasurementService) {
                        service = (MeasurementService) queryLocalInterface2;
                    } else {
                        service = new MeasurementServiceProxy(iBinder);
                    }
                    return service;
                }
        }
    }
}
