/*
 * Measures styled text into a CachedTextLayout, filling unset arguments from defaults or from the
 * measurer's own fields according to bits in defaultsMask. Each call first checks the measurer's
 * cache, which is either a map or a single key-and-value slot. It reuses a cached paragraph whose
 * fonts are not stale. On a miss it lays out a new Paragraph and stores the result back.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.EmptyList;

public final class TextLayoutMeasurer {

    public static CachedTextLayout measure(TextLayoutMeasurer textLayoutMeasurer, AnnotatedString annotatedString, TextStyle textStyle, int maxLines, long constraints, LayoutDirection layoutDirection, Density density, FontFamilyResolver fontFamilyResolver, int defaultsMask) {
        TextStyle textStyle2;
        // Bit 2 takes TextStyle.DEFAULT and bit 64 default constraints; bits 128, 256 and 512 take
        // direction, density and resolver from this measurer. maxLines is always used as passed.
        if ((defaultsMask & 2) != 0) {
            textStyle2 = TextStyle.DEFAULT;
        } else {
            textStyle2 = textStyle;
        }
        EmptyList emptyList = EmptyList.a;
        if ((defaultsMask & 64) != 0) {
            constraints = Constraints.create(0, 0, 15);
        }
        if ((defaultsMask & 128) != 0) {
            layoutDirection = textLayoutMeasurer.layoutDirection;
        }
        if ((defaultsMask & 256) != 0) {
            density = textLayoutMeasurer.density;
        }
        if ((defaultsMask & 512) != 0) {
            fontFamilyResolver = textLayoutMeasurer.fontFamilyResolver;
        }
        long resolvedConstraints = constraints;
        LayoutCache layoutCache = textLayoutMeasurer.cache;
        TextLayoutInput textLayoutInput = new TextLayoutInput(annotatedString, textStyle2, emptyList, maxLines, true, 1, density, layoutDirection, fontFamilyResolver, constraints);
        CachedTextLayout cachedTextLayout = null;
        if (layoutCache != null) {
            LayoutCacheKey layoutCacheKey = new LayoutCacheKey(textLayoutInput);
            LayoutCacheMap layoutCacheMap = (LayoutCacheMap) layoutCache.map;
            // A map takes priority; without one, the single stored key is compared by equality and
            // its value is returned only on a match.
            CachedTextLayout cachedTextLayout2 = layoutCacheMap != null ? (CachedTextLayout) layoutCacheMap.get(layoutCacheKey) : Intrinsics.areEqual((LayoutCacheKey) layoutCache.key, layoutCacheKey) ? (CachedTextLayout) layoutCache.value : null;
            if (cachedTextLayout2 != null && !cachedTextLayout2.paragraph.intrinsics.hasStaleResolvedFonts()) {
                cachedTextLayout = cachedTextLayout2;
            }
        }
        if (cachedTextLayout != null) {
            // A hit keeps the cached paragraph but returns a new result carrying this call's
            // input. A width of 120.3 and height of 40 round to 121 and 40, packed as (121 << 32)
            // | 40.
            Paragraph paragraph = cachedTextLayout.paragraph;
            // Packs the rounded-up width and height into one long before constraining it.
            long constrainedSize = Constraints.copy(resolvedConstraints, (long) (int) (float) Math.ceil(paragraph.width) << 32 | (int) (float) Math.ceil(paragraph.height) & 0xffffffffL);
            return new CachedTextLayout(textLayoutInput, paragraph, constrainedSize);
        }
        TextStyle resolvedStyle = ParagraphStyleHelper.resolveDefaults(textStyle2, layoutDirection);
        MultiParagraphIntrinsics multiParagraphIntrinsics = new MultiParagraphIntrinsics(annotatedString, resolvedStyle, emptyList, density, fontFamilyResolver);
        int minWidth = ConstraintsHelper.getMinWidth(resolvedConstraints);
        // An unbounded width counts as Integer.MAX_VALUE. When min and max differ, the rounded
        // intrinsic width is clamped between them: with min 0 and max 200, 150.2 gives 151 and 320
        // gives 200.
        int maxWidth = ConstraintsHelper.hasBoundedWidth(resolvedConstraints) ? ConstraintsHelper.getMaxWidth(resolvedConstraints) : Integer.MAX_VALUE;
        long paragraphConstraints = CoerceHelper.coerceSize(0, minWidth != maxWidth ? MathUtils2.coerceIn((int) (float) Math.ceil(multiParagraphIntrinsics.intrinsicWidth()), minWidth, maxWidth) : maxWidth, 0, ConstraintsHelper.getMaxHeight(resolvedConstraints));
        Paragraph paragraph2 = new Paragraph(multiParagraphIntrinsics, paragraphConstraints, maxLines, 1);
        int layoutWidth = (int) (float) Math.ceil(paragraph2.width);
        long constrainedSize2 = Constraints.copy(resolvedConstraints, (int) (float) Math.ceil(paragraph2.height) & 0xffffffffL | (long) layoutWidth << 32);
        cachedTextLayout = new CachedTextLayout(textLayoutInput, paragraph2, constrainedSize2);
        if (layoutCache != null) {
            LayoutCacheMap layoutCacheMap2 = (LayoutCacheMap) layoutCache.map;
            // Stores into the map when there is one; otherwise it overwrites the single slot, so
            // only the latest layout is kept.
            if (layoutCacheMap2 != null) {
                layoutCacheMap2.put(new LayoutCacheKey(textLayoutInput), cachedTextLayout);
            } else {
                layoutCache.key = new LayoutCacheKey(textLayoutInput);
                layoutCache.value = cachedTextLayout;
            }
        }
        return cachedTextLayout;
    }

    public final FontFamilyResolver fontFamilyResolver;
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final LayoutCache cache;

    /**
     * These three values fill in arguments whose defaultsMask bits are set.
     */
    public TextLayoutMeasurer(FontFamilyResolver fontFamilyResolver, Density density, LayoutDirection layoutDirection) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        cache = new LayoutCache(15);
    }
}
