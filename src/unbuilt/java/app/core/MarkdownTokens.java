package app.core;

/**
 * Shared token instances. TILDE is labeled by its character, the others by name.
 */
public abstract class MarkdownTokens {
    public static final LabeledFlag TILDE = new LabeledFlag("~", true, 2);
    public static final LabeledFlag TABLE_SEPARATOR = new LabeledFlag("TABLE_SEPARATOR", true, 2);

    public static final LabeledFlag GFM_AUTOLINK = new LabeledFlag("GFM_AUTOLINK", true, 2);
    public static final LabeledFlag CHECK_BOX = new LabeledFlag("CHECK_BOX", true, 2);
    public static final LabeledFlag CELL = new LabeledFlag("CELL", true, 2);
    public static final LabeledFlag DOLLAR = new LabeledFlag("DOLLAR", true, 2);
}
