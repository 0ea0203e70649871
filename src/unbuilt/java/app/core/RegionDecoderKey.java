/*
 * Stateless key where every instance equals every other instance of exactly this class. It hashes
 * by the object ClassRefs.kotlinClass returns for this class and prints as AndroidRegionDecoder.
 */
package app.core;

public final class RegionDecoderKey implements DecoderKey {
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;

		if (other != null) {
			Class<?> otherClass = other.getClass();
			// Compares with getClass rather than instanceof, so only an object whose class is
			// exactly RegionDecoderKey matches.
			if (RegionDecoderKey.class == otherClass) return true;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		return ClassRefs.kotlinClass(RegionDecoderKey.class).hashCode();
	}

	@Override
	public final String toString() {
		return "AndroidRegionDecoder";
	}
}
