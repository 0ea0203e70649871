/*
 * Mutable state of one language row: LanguageClickCallback flips selected, and LanguageAdapter
 * reads both fields when binding.
 */
package app.core;

/**
 * One row of the app language list: the language's display name and whether it is the chosen one.
 */
public final class LanguageItem {
    public String language;
    public boolean selected;
}
