/*
 * Layout modifier that sizes its child to the child's minimum intrinsic height (for
 * IntrinsicSize.Min) or maximum intrinsic height (otherwise). The height is measured at the
 * incoming maximum width, and the width is left open. The same choice answers intrinsic height
 * queries, so parents see one consistent height.
 */
package app.core;

import androidx.compose.foundation.layout.IntrinsicSize;

public final class IntrinsicHeightModifier extends IntrinsicModifierBase {
    public IntrinsicSize intrinsicSize;
    public boolean enforceIntrinsic;

    @Override
    public final long measureHeight(IntrinsicMeasurable measurable, long constraints) {
        int intrinsicHeight;
        // Min selects minIntrinsicHeight; any other value selects maxIntrinsicHeight.
        if (intrinsicSize == IntrinsicSize.Min) {
            intrinsicHeight = measurable.minIntrinsicHeight(ConstraintBounds.maxWidth(constraints));
        } else {
            intrinsicHeight = measurable.maxIntrinsicHeight(ConstraintBounds.maxWidth(constraints));
        }
        // A negative intrinsic height is clamped to 0.
        if (intrinsicHeight < 0) {
            intrinsicHeight = 0;
        }
        if (intrinsicHeight < 0) {
            Checks.illegalArgument("height must be >= 0");
        }
        // Width bounds are 0 and Integer.MAX_VALUE, and the intrinsic height is passed as both
        // height bounds; an intrinsic height of 120 gives the fixed pair 120, 120.
        return ConstraintBuilder.create(0, Integer.MAX_VALUE, intrinsicHeight, intrinsicHeight);
    }

    @Override
    public final boolean getEnforceIntrinsic() {
        return enforceIntrinsic;
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.node.j scope, IntrinsicMeasurable measurable, int width) {
        // The minimum intrinsic query returns the same chosen intrinsic as the maximum one, so
        // both report one height.
        if (intrinsicSize == IntrinsicSize.Min) {
            return measurable.minIntrinsicHeight(width);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.node.j scope, IntrinsicMeasurable measurable, int width) {
        if (intrinsicSize == IntrinsicSize.Min) {
            return measurable.minIntrinsicHeight(width);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    public IntrinsicHeightModifier(int flags) {
        super(flags);
    }
}
