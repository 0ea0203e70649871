/*
 * Callable that first makes the owner's host ready, then runs a query against the host's store
 * with the three stored strings and returns the query's result. The type only picks which query
 * runs: 0 and 1 use query, and any other value uses queryAlternate.
 */
package app.core;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final int type;

    public final String arg1;

    public final String arg2;

    public final String arg3;

    public final MeasurementOwner owner;

    /**
     * Arguments arrive in a different order from the fields: owner first, type last.
     */
    public QueryCallable(final MeasurementOwner owner, final String arg1, final String arg2, final String arg3, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.owner = owner;
    }

    @Override
    public final java.lang.Object call() {
        switch (this.type) {
        case 0: {
                final MeasurementOwner measurementOwner = this.owner;
                // In every branch the store is read only after ensureReady returns.
                measurementOwner.host.ensureReady();
                final MeasurementStore store = measurementOwner.host.store;
                com.google.android.gms.measurement.internal.d.T(store);
                return store.query(this.arg1, this.arg2, this.arg3);
            }
        case 1: {
                final MeasurementOwner measurementOwner = this.owner;
                measurementOwner.host.ensureReady();
                final MeasurementStore store = measurementOwner.host.store;
                com.google.android.gms.measurement.internal.d.T(store);
                return store.query(this.arg1, this.arg2, this.arg3);
            }
        case 2: {
                final MeasurementOwner measurementOwner = this.owner;
                measurementOwner.host.ensureReady();
                final MeasurementStore store = measurementOwner.host.store;
                com.google.android.gms.measurement.internal.d.T(store);
                return store.queryAlternate(this.arg1, this.arg2, this.arg3);
            }
        default: {
                final MeasurementOwner measurementOwner = this.owner;
                measurementOwner.host.ensureReady();
                final MeasurementStore store = measurementOwner.host.store;
                com.google.android.gms.measurement.internal.d.T(store);
                return store.queryAlternate(this.arg1, this.arg2, this.arg3);
            }
        }
    }
}
