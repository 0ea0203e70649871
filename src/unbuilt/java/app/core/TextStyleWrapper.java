/*
 * Wraps a TextLayoutInput so that it compares by the inputs that affect text layout. equals checks
 * the text, the layout attributes of the style, placeholders, line and wrap settings, density,
 * direction, font resolver and constraints. hashCode folds the input's fields into one int with a
 * running multiply-by-31.
 */
package app.core;

public final class TextStyleWrapper {
    public final TextLayoutInput textStyle;

    public TextStyleWrapper(TextLayoutInput textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early, before any field comparison is done.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyleWrapper)) {
            return false;
        }
        // fontFamilyResolver is compared by reference and constraints through
        // ConstraintsOps.sameValue. Text, placeholders and density go through Checks.areEqual, and
        // the remaining fields use ==.
        TextLayoutInput input = this.textStyle;
        TextLayoutInput otherInput = ((TextStyleWrapper) other).textStyle;
        // The style is compared only by the attributes that affect layout.
        return Checks.areEqual(input.text, otherInput.text)
                && input.style.hasSameLayoutAttributes(otherInput.style)
                && Checks.areEqual(input.placeholders, otherInput.placeholders)
                && input.maxLines == otherInput.maxLines
                && input.softWrap == otherInput.softWrap
                && input.overflow == otherInput.overflow
                && Checks.areEqual(input.density, otherInput.density)
                && input.layoutDirection == otherInput.layoutDirection
                && input.fontFamilyResolver == otherInput.fontFamilyResolver
                && ConstraintsOps.sameValue(input.constraints, otherInput.constraints);
    }

    @Override
    public final int hashCode() {
        TextLayoutInput input = this.textStyle;
        // The text hash is multiplied by 31 here but is only added in at the platform style step
        // further down.
        int textHash = input.text.hashCode() * 31;
        TextStyle style = input.style;
        SpanAttributes span = style.spanStyle;
        long fontSize = span.fontSize;
        UnitKind[] unitKinds = UnitKinds.ALL;
        // Each later step adds one field's hash and then multiplies by 31, and a null field adds
        // 0. For example, with fontSize hash h and no font weight, the next step gives (h*31 +
        // 0)*31.
        int result = Long.hashCode(fontSize) * 31;
        FontWeightValue fontWeight = span.fontWeight;
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyleValue fontStyle = span.fontStyle;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        FontSynthesisValue fontSynthesis = span.fontSynthesis;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        FontFamilyValue fontFamily = span.fontFamily;
        result = (result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String featureSettings = span.fontFeatureSettings;
        // Letter spacing is a long, so it is folded in through InlineOps.mixLong rather than added
        // directly, and the background below is handled the same way.
        result = InlineOps.mixLong((result + (featureSettings != null ? featureSettings.hashCode() : 0)) * 31, span.letterSpacing, 31);
        BaselineShiftValue baselineShift = span.baselineShift;
        result = (result + (baselineShift != null ? Float.hashCode(baselineShift.multiplier) : 0)) * 31;
        GeometricTransform transform = span.geometricTransform;
        result = (result + (transform != null ? transform.hashCode() : 0)) * 31;
        LocaleListValue localeList = span.localeList;
        result = (result + (localeList != null ? localeList.locales.hashCode() : 0)) * 31;
        long background = span.background;
        int marker = LongHolder.marker;
        result = InlineOps.mixLong(result, background, 31);
        TextShadow shadow = span.shadow;
        result = (result + (shadow != null ? shadow.hashCode() : 0)) * 31;
        result = (style.paragraphStyle.hashCode() + result) * 31;
        PlatformTextStyle platformStyle = style.platformStyle;
        result = (result + (platformStyle != null ? platformStyle.hashCode() : 0) + textHash) * 31;
        // Placeholders, maxLines and softWrap are folded in one expression, and overflow is folded
        // in next.
        result = InlineOps.mixBoolean((HashMix.mixObject(input.placeholders, result, 31) + input.maxLines) * 31, 31, input.softWrap);
        result = HashMix.mixInt(input.overflow, result, 31);
        result = (input.density.hashCode() + result) * 31;
        result = (input.layoutDirection.hashCode() + result) * 31;
        result = (input.fontFamilyResolver.hashCode() + result) * 31;
        // Constraints are added last, with no final multiplication by 31.
        return Long.hashCode(input.constraints) + result;
    }
}
