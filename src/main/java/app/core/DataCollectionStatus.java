/*
 * Immutable value holding two Firebase Sessions DataCollectionState values, one for performance
 * and one for Crashlytics, plus a session sampling rate. Equality, hashing and text are all built
 * from these three fields.
 */
package app.core;

import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {
	public final DataCollectionState performanceCollection;
	public final DataCollectionState crashlyticsCollection;
	public final double sessionSamplingRate;

	public DataCollectionStatus(DataCollectionState performanceCollection, DataCollectionState crashlyticsCollection, double sessionSamplingRate) {
		this.performanceCollection = performanceCollection;
		this.crashlyticsCollection = crashlyticsCollection;
		this.sessionSamplingRate = sessionSamplingRate;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;

		if (!(other instanceof DataCollectionStatus)) return false;

		// The collection states are compared by identity, so two statuses match only when they
		// hold the same state instances.
		if (performanceCollection != ((DataCollectionStatus) other).performanceCollection)
			return false;

		if (crashlyticsCollection != ((DataCollectionStatus) other).crashlyticsCollection)
			return false;

		// Double.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0,
		// which keeps equals consistent with Double.hashCode.
		if (Double.compare(sessionSamplingRate, ((DataCollectionStatus) other).sessionSamplingRate) != 0)
			return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is (performance*31 + crashlytics)*31 + hash(rate). A null state throws
		// NullPointerException here, because the constructor does not check for null.
		return ((performanceCollection.hashCode() * 31) + crashlyticsCollection.hashCode()) * 31 + Double.hashCode(sessionSamplingRate);
	}

	@Override
	public final String toString() {
		return "DataCollectionStatus(performance=" + performanceCollection + ", crashlytics=" + crashlyticsCollection + ", sessionSamplingRate=" + sessionSamplingRate + ')';
	}
}
