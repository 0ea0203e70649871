/*
 * Subclass that passes its argument straight to MeasurementBridgeBase and adds no behaviour of its
 * own.
 */
package app.core;

public final class MeasurementEventBridge extends MeasurementBridgeBase {
    public MeasurementEventBridge(com.google.android.gms.internal.measurement.e eVar) {
        super(eVar);
    }
}
