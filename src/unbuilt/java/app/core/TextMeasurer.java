/*
 * Measures the single-line width of text under a given paint and text direction, caching each
 * step. It caches the boring-layout metrics, a copy of the text without spans that do not affect
 * metrics, and the final width. measureWidth uses the boring metrics when they exist and otherwise
 * falls back to Layout.getDesiredWidth on the reduced text. It then adds half a pixel when letter
 * spacing is in play. The caches are never cleared, so results reflect the paint as it was at
 * first measurement.
 */
package app.core;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    public BoringLayout.Metrics metrics;
    public boolean metricsComputed;
    public float cachedDesiredWidth;
    public CharSequence transformedText;
    public float cachedWidth;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks "not yet measured", since a computed width is never NaN for ordinary text.
        this.cachedWidth = Float.NaN;
        this.cachedDesiredWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        BoringLayout.Metrics result = null;

        // A separate flag is needed because null is a valid cached result, meaning the text is not
        // boring.
        if (!this.metricsComputed) {
            TextDirectionHeuristic textDirectionHeuristic = TextDirections.heuristicFor(this.textDirection);
            if (Build.VERSION.SDK_INT >= 33) {
                result = BoringLayoutApi33.isBoring(this.text, this.paint, textDirectionHeuristic);
            } else {
                // Before API 33, right-to-left text is never tested, so metrics stay null and
                // measureWidth takes the desired-width path.
                if (!textDirectionHeuristic.isRtl(this.text, 0, this.text.length())) {
                    // Passing null for the metrics lets BoringLayout allocate a new Metrics
                    // object.
                    result = BoringLayout.isBoring(this.text, this.paint, null);
                }
            }

            this.metrics = result;
            this.metricsComputed = true;
        }

        return this.metrics;
    }

    // Text with every span removed that does not affect metrics
    public final CharSequence getTransformedText() {
        CharSequence value = this.transformedText;

        if (value == null) {
            value = this.text;

            // The copy is made lazily at the first span to drop, so text whose spans all affect
            // metrics is returned without copying. For example, a color span is removed while a
            // size span stays.
            if (value instanceof Spanned && Mapper.hasSpan((Spanned) value, CharacterStyle.class)) {
                Spanned spanned = (Spanned) value;
                CharacterStyle[] arr = (CharacterStyle[]) spanned.getSpans(0, value.length(), CharacterStyle.class);

                if (arr != null && arr.length != 0) {
                    SpannableString builder = null;

                    ElementIterator iterator = ArraysHelper.iterate(arr);
                    while (iterator.hasNext()) {
                        CharacterStyle style = (CharacterStyle) iterator.next();
                        if (!(style instanceof MetricAffectingSpan)) {
                            if (builder == null) {
                                builder = new SpannableString(value);
                            }
                            builder.removeSpan(style);
                        }
                    }

                    if (builder != null) {
                        value = builder;
                    }
                }
            }

            // The result is cached even when it is the original text, so the span scan runs only
            // once.
            this.transformedText = value;
        }

        return value;
    }

    public final float measureWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        } else {
            BoringLayout.Metrics metrics = this.getMetrics();
            // -1 stands for "no boring metrics" and sends the width through the desired-width
            // path.
            float width = metrics != null ? (float)metrics.width : -1.0F;
            if (width < 0.0F) {
                width = Layout.getDesiredWidth(
                        this.getTransformedText(),
                        0,
                        this.getTransformedText().length(),
                        this.paint
                );
                // The width is rounded up to a whole pixel; 41.2 becomes 42.
                width = (float)Math.ceil(width);
            }

            // A zero width, such as for empty text, gets no letter-spacing padding.
            if (width != 0.0F) {
                if (this.text instanceof Spanned) {
                    Spanned spanned = (Spanned)this.text;
                    // Letter-spacing spans on the original text add 0.5 and return early, so the
                    // paint check below cannot add a second 0.5; for example 42 becomes 42.5.
                    if (Mapper.hasSpan(spanned, LetterSpacingPxSpan.class) || Mapper.hasSpan(spanned, LetterSpacingEmSpan.class)) {
                        width += 0.5F;
                        this.cachedWidth = width;
                        return width;
                    }
                }

                if (this.paint.getLetterSpacing() != 0.0F) {
                    width += 0.5F;
                }
            }

            this.cachedWidth = width;
            return width;
        }
    }
}
