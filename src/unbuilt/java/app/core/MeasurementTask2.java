/*
 * Runnable that runs one of two call sequences on the service held by its owner, for one zzr
 * request. Mode 0 calls V, o().o0() and l0, checks the request's f field through ArgChecks, then
 * calls m0 and n0 with the request. Any other mode calls only V and then m0.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzr;

public final class MeasurementTask2 implements Runnable {
    public final MeasurementOwner owner;
    public final zzr task;
    public final int mode;

    public MeasurementTask2(MeasurementOwner measurementOwner, zzr request, int i) {
        this.mode = i;
        this.owner = measurementOwner;
        this.task = request;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                com.google.android.gms.measurement.internal.d dVar = this.owner.service;
                dVar.V();
                dVar.o().o0();
                dVar.l0();
                zzr request = this.task;
                // The check runs before m0 and n0, so if it throws, neither of them runs.
                ArgChecks.checkValue(request.f);
                dVar.m0(request);
                dVar.n0(request);
                return;
            default:
                com.google.android.gms.measurement.internal.d dVar2 = this.owner.service;
                dVar2.V();
                dVar2.m0(this.task);
                return;
        }
    }
}
