/*
 * Concrete MeasurementAdapter that only forwards its measurement source to the superclass.
 */
package app.core;

public final class MeasurementAdapter2 extends MeasurementAdapter {
    public MeasurementAdapter2(com.google.android.gms.internal.measurement.e source) {
        super(source);
    }
}
