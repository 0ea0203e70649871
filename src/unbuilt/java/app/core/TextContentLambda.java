/*
 * Callback that takes a composer and renders the stored text with one of three UIs chosen by
 * variant: 0 shows AI content info, 1 shows a text block, and any other value shows a badge. Each
 * branch passes flags from yd9.b(1), and the call returns zn6.a. The middle constructor argument
 * is not kept.
 */
package app.core;

public final class TextContentLambda implements mj2 {
    public final int variant;
    public final String text;

    public TextContentLambda(String text, int unused, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        a11 composerArg = (a11) composer;
        switch (this.variant) {
            case 0:
                int infoFlags = yd9.b(1);
                AiContentInfoUi.showAiContentInfo(this.text, composerArg, infoFlags);
                break;
            case 1:
                int textFlags = yd9.b(1);
                TextBlockUi.show(this.text, composerArg, textFlags);
                break;
            default:
                int badgeFlags = yd9.b(1);
                UiComponents.renderBadge(this.text, composerArg, badgeFlags);
                break;
        }
        return zn6.a;
    }
}
