/*
 * Adapts a CharSequence and a TextPaint to boundary queries. Each lookup asks RenderNodeCompat for
 * the cursor position before or after an offset, passing the whole text's length as the end of the
 * range.
 */
package app.core;

import android.text.TextPaint;

public final class TextLineBoundaries extends TextCursorBase {
    public final CharSequence text;
    public final TextPaint paint;

    public TextLineBoundaries(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int precedingBoundary(int offset) {
        CharSequence charSequence = this.text;
        return RenderNodeCompat.cursorBefore(this.paint, charSequence, charSequence.length(), offset);
    }

    @Override
    public final int followingBoundary(int offset) {
        CharSequence charSequence = this.text;
        return RenderNodeCompat.cursorAfter(this.paint, charSequence, charSequence.length(), offset);
    }
}
