/*
 * Passes its config to the MeasurementComponent constructor and adds no behaviour of its own.
 */
package app.core;

public final class ProtoAdapter extends MeasurementComponent {

    public ProtoAdapter(com.google.android.gms.internal.measurement.e config) {
        super(config);
    }
}
