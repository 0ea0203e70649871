/*
 * A stateless subsampling-check result saying animated images can't be subsampled; every instance
 * equals every other, so all share one fixed hash code.
 */
package app.core;

public final class AnimatedSubsamplingError implements SubsamplingCheckResult {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AnimatedSubsamplingError);
    }

    @Override
    public final int hashCode() {
        return 1985375615;
    }

    @Override
    public final String toString() {
        return "Error(message=Animated images do not support subsampling)";
    }
}
