/*
 * Wraps a measurement object by handing it unchanged to MeasurementBase.
 */
package app.core;

public final class MeasurementAdapter extends MeasurementBase {
    public MeasurementAdapter(com.google.android.gms.internal.measurement.e measurement) {
        super(measurement);
    }
}
