/*
 * Density adapter over an AutoSizeState that reads density and font scale from the state's
 * density, which must be set. measureLayout lays out text at a candidate font size by temporarily
 * replacing the state's style, then stores the layout in cachedLayout and restores the original
 * style. toPx converts em sizes relative to the style's font size and converts other sizes through
 * toDp and the density.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class AutoSizeDensity implements Density {
    public CachedTextLayout cachedLayout;
    public final AutoSizeState state;

    public AutoSizeDensity(AutoSizeState state) {
        this.state = state;
    }

    @Override
    public final float fontScale() {
        Density density = state.density;
        Intrinsics.checkNotNull(density);
        return density.fontScale();
    }

    /**
     * Lays out the text with the given font size and then restores the original style.
     */
    public final CachedTextLayout measureLayout(long constraints, long fontSize) {
        AutoSizeState state = this.state;
        TextStyle originalStyle = state.style;
        // An em candidate is resolved against the style's current font size before the comparison
        // below.
        if (TextUnits.isEm(fontSize)) {
            fontSize = AutoSizeUnits.resolveEm(state.style.spanStyle.fontSize, fontSize);
        }
        // The style is copied only when the size differs, so an unchanged size leaves the state's
        // style alone.
        if (!TextUnits.sameAs(fontSize, state.style.spanStyle.fontSize)) {
            state.setStyle(TextStyle.copy(state.style, 0L, fontSize, null, null, null, 0L, 0L, 0L, null, null, 16777213));
        }
        // Constraints are scaled only when the state's count is above 1.
        if (state.count > 1) {
            LayoutDirection scaleDirection = state.layoutDirection;
            Intrinsics.checkNotNull(scaleDirection);
            constraints = state.scaleConstraints(constraints, scaleDirection);
        }
        LayoutDirection paragraphDirection = state.layoutDirection;
        Intrinsics.checkNotNull(paragraphDirection);
        Paragraph paragraph = state.layoutParagraph(constraints, paragraphDirection);
        LayoutDirection layoutDirection = state.layoutDirection;
        Intrinsics.checkNotNull(layoutDirection);
        CachedTextLayout layout = cachedLayout = state.layoutText(layoutDirection, constraints, paragraph);
        // Restoring the original style leaves the state as it was for the next measurement.
        state.setStyle(originalStyle);
        return layout;
    }

    @Override
    public final float getDensity() {
        Density density = state.density;
        Intrinsics.checkNotNull(density);
        return density.getDensity();
    }

    @Override
    public final float toPx(long size) {
        // For example, 1.5em with a style font size of 16sp returns 1.5 times toPx(16sp).
        if (TextUnits.isEm(size)) {
            AutoSizeState state = this.state;
            if (TextUnits.isEm(state.style.spanStyle.fontSize)) {
                throw new IllegalStateException("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
            }
            long fontSize = state.style.spanStyle.fontSize;
            if (TextUnits.sameAs(fontSize, TextUnits.UNSPECIFIED)) {
                throw new IllegalStateException("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
            }
            // The recursive call receives a non-em size, so it takes the density path below.
            float fontSizePx = toPx(state.style.spanStyle.fontSize);
            return TextUnits.value(size) * fontSizePx;
        }
        // Non-em sizes go through toDp and are then multiplied by the density.
        float dpValue = toDp(size);
        return getDensity() * dpValue;
    }
}
