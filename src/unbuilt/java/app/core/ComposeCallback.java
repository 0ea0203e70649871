/*
 * Recomposition callback for a text composable. When invoked with a composer, it replays the call
 * with the captured text, modifier and style. Kind 0 goes to AnnotatedTextBlocks.render and other
 * kinds to renderVariant. It always returns Unit.INSTANCE.
 */
package app.core;

public final class ComposeCallback implements SuspendFunction2 {
    public final int changed;
    public final int kind;
    public final Modifier modifier;
    public final AnnotatedString block;
    public final TextStyle style;

    public ComposeCallback(AnnotatedString block, Modifier modifier, TextStyle textStyle, int i, int kind) {
        this.kind = kind;
        this.block = block;
        this.modifier = modifier;
        this.style = textStyle;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int kind = this.kind;
        
        Composer composer2 = (Composer)composer;
        ((Integer)obj).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is ORed into the captured flags before ChangedFlags.update; captured flags
                // 0b0110 are passed on as 0b0111.
                int b = ChangedFlags.update(this.changed | 1);
                
                AnnotatedTextBlocks.render(this.block, this.modifier, this.style, composer2, b);
                return Unit.INSTANCE;
            }
            default: {
                // Same flag handling as the kind 0 branch, so the two variants differ only in the
                // render call.
                int b2 = ChangedFlags.update(this.changed | 1);
                
                AnnotatedTextBlocks.renderVariant(this.block, this.modifier, this.style, composer2, b2);
                return Unit.INSTANCE;
            }
        }
    }
}
