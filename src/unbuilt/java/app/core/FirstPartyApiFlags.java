/*
 * Declares a boolean measurement flag, default false, for removing conflicting first-party APIs.
 */
package app.core;

public final class FirstPartyApiFlags implements FlagProvider {
    public static final MeasurementFlag removeConflictingApis = FlagRegistry.factory.booleanFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
