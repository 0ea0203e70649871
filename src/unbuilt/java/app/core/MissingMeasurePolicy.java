/*
 * A measure policy that only carries an error message and throws IllegalStateException whenever
 * measure runs, whatever its inputs.
 */
package app.core;

import java.util.List;

public final class MissingMeasurePolicy extends NoIntrinsicsMeasurePolicy {
    @Override
    public final MeasureResult measure(DensityProvider densityProvider, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }

    public MissingMeasurePolicy(String error) {
        super(error);
    }
}
