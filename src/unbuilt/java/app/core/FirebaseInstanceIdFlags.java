/*
 * Declares a boolean measurement flag, defaulting to false, that controls disabling the Firebase
 * Instance ID integration.
 */
package app.core;

public final class FirebaseInstanceIdFlags implements InstanceIdFlagProvider {
    public static final MeasurementFlag disableFirebaseInstanceId = FlagRegistry.factory.booleanFlag("measurement.integration.disable_firebase_instance_id", false);
}
