/*
 * Delegates each edge query to a measure policy kept in a state holder. Every getter reads the
 * current held value on each call, so replacing the value changes later results without creating a
 * new wrapper object.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class StateMeasurePolicy implements IntrinsicMeasurePolicy {
    public final MutableState policyState;

    public StateMeasurePolicy(IntrinsicMeasurePolicy measurePolicy) {
        // The argument passes through this call, and only the returned state is kept; the raw
        // policy is never stored directly.
        this.policyState = androidx.compose.runtime.g.i(measurePolicy);
    }

    @Override
    public final int getLeft(DensityScope density, LayoutDirection direction) {
        return ((IntrinsicMeasurePolicy) ((StateValueHolder) policyState).getValue())
                .getLeft(density, direction);
    }

    @Override
    public final int getTop(DensityScope density) {
        return ((IntrinsicMeasurePolicy) ((StateValueHolder) policyState).getValue())
                .getTop(density);
    }

    @Override
    public final int getRight(DensityScope density, LayoutDirection direction) {
        return ((IntrinsicMeasurePolicy) ((StateValueHolder) policyState).getValue())
                .getRight(density, direction);
    }

    @Override
    public final int getBottom(DensityScope density) {
        return ((IntrinsicMeasurePolicy) ((StateValueHolder) policyState).getValue())
                .getBottom(density);
    }
}
