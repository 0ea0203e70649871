/*
 * Runs a request against the owner's service when called: it first invokes V on that service, then
 * returns d0 applied to the stored extras and request. Both branches of the kind switch do
 * identical work, so kind does not change the result.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.d;
import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class MeasurementTask implements Callable {
    public final int kind;
    public final zzr request;
    public final Bundle extras;
    public final MeasurementOwner owner;

    public MeasurementTask(MeasurementOwner owner, zzr request, Bundle extras, int kind) {
        this.kind = kind;
        this.request = request;
        this.extras = extras;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                owner.service.V();
                d service = owner.service;
                zzr request = this.request;
                Bundle extras = this.extras;
                // d0 takes the extras first and the request second, the reverse of the
                // constructor's order.
                return service.d0(extras, request);
            default:
                owner.service.V();
                d service2 = owner.service;
                zzr request2 = this.request;
                Bundle extras2 = this.extras;
                return service2.d0(extras2, request2);
        }
    }
}
