/*
 * Exposes the state of a core object (core, of type a_2) as observable values for Compose. The
 * constructor reads each core property, converts core geometry and layout types to their Compose
 * counterparts through GeometryConverters and the equals chains, and stores each result in a state
 * field. setContentSize updates the state field and then, if the value differs, the core's copy,
 * which logs and runs its change step. acquire and onDispose keep rememberCount,
 * isGestureTypeEnabled tests bits against disabledGestureTypes, and toString reads the state
 * fields back into one debug line.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import com.github.panpf.zoomimage.util.Logger$Level;

public final class ZoomableStateHolder implements RememberedListener {
    /**
     * Count of acquire calls not yet matched by onDispose or onAbandoned.
     */
    public int rememberCount;
    public final TaggedLogger logger;
    public final com.github.panpf.zoomimage.zoom.internal.a_2 core;
    public final StateValue containerSize;
    public final StateValue contentSize;
    public final StateValue contentOriginSize;
    public final StateValue contentScale;
    public final StateValue alignment;
    public final StateValue layoutDirection;
    public final StateValue scaleSpec;
    /**
     * Bit set of gesture types that isGestureTypeEnabled reports as disabled. It starts at 0, so
     * every type is enabled until the value changes.
     */
    public final IntegerValueProperty disabledGestureTypes;
    public final StateValue reverseWheelScale;
    public final WheelScaleCalculator wheelScaleCalculator;
    public final StateValue transform;
    public final StateValue baseTransform;
    public final StateValue userTransform;
    public final FloatStateValue minScale;
    public final FloatStateValue mediumScale;
    public final FloatStateValue maxScale;
    public final StateValue baseDisplayRectF;
    public final StateValue baseDisplayRect;
    public final StateValue baseVisibleRectF;
    public final StateValue baseVisibleRect;
    public final StateValue displayRectF;
    public final StateValue displayRect;
    public final StateValue visibleRectF;
    public final StateValue visibleRect;
    public final StateValue sourceScaleFactor;
    public final StateValue sourceVisibleRectF;
    public final StateValue sourceVisibleRect;
    public final StateValue offsetBoundsRectF;
    public final StateValue offsetBoundsRect;
    public final StateValue offsetBoundsIntRect;
    public final StateValue scrollEdge;
    public final IntegerValueProperty transformType;

    public ZoomableStateHolder(TaggedLogger logger) {
        Intrinsics.f(logger, "logger");
        this.logger = logger;
        // The core receives the logger, a fresh b_2 and this holder wrapped in a
        // StateHolderCallback. Every state field below is seeded from the core's values, so the
        // core has to exist first.
        this.core = new com.github.panpf.zoomimage.zoom.internal.a_2(logger,
                new com.github.panpf.zoomimage.compose.zoom.internal.b_2(), new StateHolderCallback(this, 3));
        // Sizes are converted by toComposeIntSize into a packed long and wrapped in PackedSize
        // before being stored, which matches the PackedSize casts in toString.
        long containerPacked = GeometryConverters.toComposeIntSize(this.core.d);
        containerSize = androidx.compose.runtime.g.i(new PackedSize(containerPacked));
        long contentPacked = GeometryConverters.toComposeIntSize(this.core.e);
        contentSize = androidx.compose.runtime.g.i(new PackedSize(contentPacked));
        long contentOriginPacked = GeometryConverters.toComposeIntSize(this.core.f);
        contentOriginSize = androidx.compose.runtime.g.i(new PackedSize(contentOriginPacked));
        CoreContentScale coreContentScale = this.core.g;
        Intrinsics.f(coreContentScale, "<this>");
        Object composeContentScale;
        // The core content scale is matched by equals against seven core constants and replaced
        // with the Compose constant of the same name. Any other value throws
        // IllegalArgumentException, so adding a scale on the core side needs a branch both here
        // and in toString.
        if (coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_FIT)) {
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_FIT;
        } else if (coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_FILL_BOUNDS)) {
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_FILL_BOUNDS;
        } else if (coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_FILL_WIDTH)) {
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_FILL_WIDTH;
        } else if (coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_FILL_HEIGHT)) {
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_FILL_HEIGHT;
        } else if (coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_CROP)) {
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_CROP;
        } else if (coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_INSIDE)) {
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_INSIDE;
        } else {
            if (!coreContentScale.equals(CoreLayoutConstants.CONTENT_SCALE_NONE)) {
                throw new IllegalArgumentException("Unsupported ContentScale: " + coreContentScale);
            }
            composeContentScale = ComposeLayoutConstants.CONTENT_SCALE_NONE;
        }
        contentScale = androidx.compose.runtime.g.i(composeContentScale);
        CoreAlignment coreAlignment = this.core.h;
        Intrinsics.f(coreAlignment, "<this>");
        AlignmentBias composeAlignment;
        // Same mapping for the nine alignments; an unmatched alignment also makes the constructor
        // throw IllegalArgumentException.
        if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_TOP_START)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_TOP_START;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_TOP_CENTER)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_TOP_CENTER;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_TOP_END)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_TOP_END;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_CENTER_START)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_CENTER_START;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_CENTER)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_CENTER;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_CENTER_END)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_CENTER_END;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_BOTTOM_START)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_BOTTOM_START;
        } else if (coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_BOTTOM_CENTER)) {
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_BOTTOM_CENTER;
        } else {
            if (!coreAlignment.equals(CoreLayoutConstants.ALIGNMENT_BOTTOM_END)) {
                throw new IllegalArgumentException("Unsupported Alignment: " + coreAlignment);
            }
            composeAlignment = ComposeLayoutConstants.ALIGNMENT_BOTTOM_END;
        }
        this.alignment = androidx.compose.runtime.g.i(composeAlignment);
        // core.i true selects Rtl; false selects Ltr.
        this.layoutDirection = androidx.compose.runtime.g.i(this.core.i ? LayoutDirection.Rtl : LayoutDirection.Ltr);
        androidx.compose.runtime.g.i(null);
        androidx.compose.runtime.g.i(this.core.j);
        Boolean falseValue = Boolean.FALSE;
        androidx.compose.runtime.g.i(falseValue);
        androidx.compose.runtime.g.i(this.core.k);
        this.scaleSpec = androidx.compose.runtime.g.i(this.core.l);
        androidx.compose.runtime.g.i(ZoomAnimationSpec.DEFAULT);
        androidx.compose.runtime.g.i(falseValue);
        androidx.compose.runtime.g.i(0.0F);
        androidx.compose.runtime.g.i(this.core.m);
        androidx.compose.runtime.g.i(falseValue);
        // isGestureTypeEnabled casts this field to SnapshotIntState, so the value stored here has
        // to support that cast.
        disabledGestureTypes = androidx.compose.runtime.g.f(0);
        reverseWheelScale = androidx.compose.runtime.g.i(falseValue);
        // getClass() on DEFAULT_OPTIONS fails with NullPointerException if it is null. The
        // calculator itself is the shared WheelScaleCalculators.DEFAULT.
        CalculatorDefaults.DEFAULT_OPTIONS.getClass();
        wheelScaleCalculator = WheelScaleCalculators.DEFAULT;
        // The combined, base and user transforms each come from their own core field through
        // toComposeTransform; getTransform reads the first one back as a ZoomTransform.
        transform = androidx.compose.runtime.g.i(GeometryConverters.toComposeTransform(this.core.p));
        baseTransform = androidx.compose.runtime.g.i(GeometryConverters.toComposeTransform(this.core.n));
        userTransform = androidx.compose.runtime.g.i(GeometryConverters.toComposeTransform(this.core.o));
        this.minScale = androidx.compose.runtime.g.e(this.core.q);
        mediumScale = androidx.compose.runtime.g.e(this.core.r);
        this.maxScale = androidx.compose.runtime.g.e(this.core.s);
        // Each core rectangle is stored twice: as a float Rect from toComposeRect in the
        // F-suffixed field, and as an integer rectangle from toComposeIntRect.
        baseDisplayRectF = androidx.compose.runtime.g.i(GeometryConverters.toComposeRect(this.core.t));
        baseDisplayRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.t));
        baseVisibleRectF = androidx.compose.runtime.g.i(GeometryConverters.toComposeRect(this.core.u));
        baseVisibleRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.u));
        displayRectF = androidx.compose.runtime.g.i(GeometryConverters.toComposeRect(this.core.v));
        displayRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.v));
        visibleRectF = androidx.compose.runtime.g.i(GeometryConverters.toComposeRect(this.core.w));
        visibleRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.w));
        // The scale factor is packed into a long and wrapped in ScaleFactor, like the sizes above.
        long scaleFactorPacked = GeometryConverters.toComposeScaleFactor(this.core.x);
        sourceScaleFactor = androidx.compose.runtime.g.i(new ScaleFactor(scaleFactorPacked));
        sourceVisibleRectF = androidx.compose.runtime.g.i(GeometryConverters.toComposeRect(this.core.y));
        sourceVisibleRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.y));
        offsetBoundsRectF = androidx.compose.runtime.g.i(GeometryConverters.toComposeRect(this.core.A));
        offsetBoundsRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.A));
        offsetBoundsIntRect = androidx.compose.runtime.g.i(GeometryConverters.toComposeIntRect(this.core.A));
        scrollEdge = androidx.compose.runtime.g.i(this.core.z);
        transformType = androidx.compose.runtime.g.f(this.core.B);
    }

    @Override
    public final void onAbandoned() {
        onDispose();
    }

    @Override
    public final void onDispose() {
        int count = this.rememberCount;
        // The guard keeps the count at 0 when a dispose arrives without a prior acquire; for
        // example, 0 stays 0 rather than becoming -1.
        if (count <= 0) {
            return;
        }
        count--;
        this.rememberCount = count;
    }

    @Override
    public final void acquire() {
        rememberCount++;
    }

    /**
     * Returns true when none of gestureType's bits are set in the disabled mask. Example: mask 6
     * disables type 2 because 2 & 6 = 2, and enables type 1 because 1 & 6 = 0.
     */
    public final boolean isGestureTypeEnabled(int gestureType) {
        int disabledTypes = ((SnapshotIntState) disabledGestureTypes).getIntValue();
        this.core.getClass();
        return (gestureType & disabledTypes) == 0;
    }

    public final ZoomTransform getTransform() {
        return (ZoomTransform) ((SnapshotStateValue) transform).getValue();
    }

    public final void setContentSize(long size) {
        // The Compose state is written on every call, even when the core already holds an equal
        // size; only the core side is guarded by the equality check.
        PackedSize packedSize = new PackedSize(size);
        ((SnapshotStateValue) this.contentSize).setValue(packedSize);
        long coreSize = GeometryConverters.toCoreIntSize(size);
        com.github.panpf.zoomimage.zoom.internal.a_2 core = this.core;
        core.getClass();
        // The core update happens after ThreadChecks.requireMainThread, while the state write
        // above happens before it.
        ThreadChecks.requireMainThread();
        if (!IntSizeCompat.isEqual(core.e, coreSize)) {
            core.e = coreSize;
            TaggedLogger coreLogger = core.a;
            coreLogger.getClass();
            Logger$Level level = Logger$Level.Debug;
            // Comparing levels means the message is built only when Debug is at or above the
            // logger's configured level.
            if (level.compareTo(coreLogger.level) >= 0) {
                String message = "ZoomableState. contentSize=" + IntSizeCompat.format(coreSize);
                coreLogger.pipeline.log(level, coreLogger.tag, message);
            }
            // Runs only on an actual change, tagged with the reason string contentSizeChanged.
            com.github.panpf.zoomimage.zoom.internal.a_2.g(core, "contentSizeChanged");
        }
    }

    @Override
    public final String toString() {
        // Reads the state fields rather than the core, so a core value not yet copied into state
        // does not appear here.
        String containerText = FormatUtils.formatIntSize(((PackedSize) ((SnapshotStateValue) containerSize).getValue()).packedValue);
        String contentText = FormatUtils.formatIntSize(((PackedSize) ((SnapshotStateValue) contentSize).getValue()).packedValue);
        String contentOriginText = FormatUtils.formatIntSize(((PackedSize) ((SnapshotStateValue) contentOriginSize).getValue()).packedValue);
        ContentScaling scaleValue = (ContentScaling) ((SnapshotStateValue) contentScale).getValue();
        Intrinsics.f(scaleValue, "<this>");
        // Unlike the constructor, an unknown content scale or alignment does not throw here; it is
        // rendered as an Unknown text that includes the value.
        String scaleText = scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_FILL_WIDTH) ? "FillWidth"
                : scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_FILL_HEIGHT) ? "FillHeight"
                : scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_FILL_BOUNDS) ? "FillBounds"
                : scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_FIT) ? "Fit"
                : scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_CROP) ? "Crop"
                : scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_INSIDE) ? "Inside"
                : scaleValue.equals(ComposeLayoutConstants.CONTENT_SCALE_NONE) ? "None" : "Unknown ContentScale: " + scaleValue;
        LayoutAlignment alignmentValue = (LayoutAlignment) ((SnapshotStateValue) alignment).getValue();
        Intrinsics.f(alignmentValue, "<this>");
        String alignmentText = alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_TOP_START) ? "TopStart"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_TOP_CENTER) ? "TopCenter"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_TOP_END) ? "TopEnd"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_CENTER_START) ? "CenterStart"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_CENTER) ? "Center"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_CENTER_END) ? "CenterEnd"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_BOTTOM_START) ? "BottomStart"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_BOTTOM_CENTER) ? "BottomCenter"
                : alignmentValue.equals(ComposeLayoutConstants.ALIGNMENT_BOTTOM_END) ? "BottomEnd" : "Unknown Alignment: " + alignmentValue;
        // Direction uses the enum's name(), so it prints Ltr or Rtl.
        String directionText = ((LayoutDirection) ((SnapshotStateValue) layoutDirection).getValue()).name();
        float minScaleValue = NumberRounding.round(4, minScale.getFloatValue());
        float mediumScaleValue = NumberRounding.round(4, mediumScale.getFloatValue());
        float maxScaleValue = NumberRounding.round(4, this.maxScale.getFloatValue());
        ZoomTransform current = getTransform();
        Intrinsics.f(current, "<this>");
        String scaleFactorText = FormatUtils.formatScaleFactor(current.scale);
        String offsetText = FormatUtils.formatOffset(current.offset);
        float rotation = current.rotation;
        String scaleOriginText = FormatUtils.formatTransformOrigin(current.scaleOrigin);
        String rotationOriginText = FormatUtils.formatTransformOrigin(current.rotationOrigin);
        // The transform is rendered as a parenthesized, comma-separated list of scale, offset,
        // rotation, scale origin and rotation origin, in that order.
        String transformText = HashUtils.appendAndFinish(HashUtils.startBuilder("(", scaleFactorText, ",", offsetText, ",").append(rotation).append(",").append(scaleOriginText).append(","), rotationOriginText, ")");
        // The summary lists its fields in this order: container, content and origin sizes, content
        // scale, alignment, direction, the three scales, then the transform.
        StringBuilder builder = HashUtils.startBuilder("ZoomableState(containerSize=", containerText, ", contentSize=", contentText, ", contentOriginSize=");
        HashUtils.appendPairs(builder, contentOriginText, ", contentScale=", scaleText, ", alignment=");
        HashUtils.appendPairs(builder, alignmentText, ", layoutDirection=", directionText, ", minScale=");
        return builder.append(minScaleValue).append(", mediumScale=").append(mediumScaleValue).append(", maxScale=").append(maxScaleValue)
                .append(", transform=").append(transformText).append(")").toString();
    }
}
