/*
 * Composable lambda that captures the text, modifier, style, line limit, color and font size and
 * draws them through StyledText when invoked; the flags constructor argument is not stored.
 */
package app.core;

public final class TextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final int maxLines;
    public final long color;
    public final long fontSize;
    public TextContent(final String text, final Modifier modifier, final TextStyle style, final int maxLines, final long color, final long fontSize, final int flags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.maxLines = maxLines;
        this.color = color;
        this.fontSize = fontSize;
    }
    
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed mask comes from a fixed constant passed to ChangedFlags.update, not from the
        // caller's changed argument, which is only unboxed.
        int changed = ChangedFlags.update(224257);
        TextComposables.StyledText(this.text, this.modifier, this.style, maxLines, color, fontSize, composer, changed);
        return Unit.INSTANCE;
    }
}
