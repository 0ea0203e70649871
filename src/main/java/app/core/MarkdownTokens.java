package app.core;

import org.intellij.markdown.IElementType;
import org.intellij.markdown.flavours.gfm.GFMTokenTypes;

/**
 * Shared token instances (the GFM parser's own, so node types compare equal). TILDE is labeled by its
 * character, the others by name.
 */
public abstract class MarkdownTokens {
    public static final IElementType TILDE = GFMTokenTypes.TILDE;
    public static final IElementType TABLE_SEPARATOR = GFMTokenTypes.TABLE_SEPARATOR;

    public static final IElementType GFM_AUTOLINK = GFMTokenTypes.GFM_AUTOLINK;
    public static final IElementType CHECK_BOX = GFMTokenTypes.CHECK_BOX;
    public static final IElementType CELL = GFMTokenTypes.CELL;
    public static final IElementType DOLLAR = GFMTokenTypes.DOLLAR;
}
