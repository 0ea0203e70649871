/*
 * Adds nothing to MeasurementEventBase; the constructor passes its event parameters straight up.
 */
package app.core;

public final class AnalyticsEventWrapper extends MeasurementEventBase {
    public AnalyticsEventWrapper(com.google.android.gms.internal.measurement.e eventParams) {
        super(eventParams);
    }
}
