/*
 * Immutable value holding only the includeFontPadding flag. DEFAULT and the no-argument
 * constructor both use false, and equality and hash depend on that flag alone.
 */
package app.core;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(false);
    public final boolean includeFontPadding;

    public PlatformParagraphStyle() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformParagraphStyle)) {
            return false;
        }
        return this.includeFontPadding == ((PlatformParagraphStyle) obj).includeFontPadding;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the flag's hash plus 0: true gives 1231*31 = 38161, and false gives
        // 1237*31 = 38347.
        int hash = Boolean.hashCode(this.includeFontPadding) * 31;
        return Integer.hashCode(0) + hash;
    }

    @Override
    public final String toString() {
        // The emoji support part of the text is fixed and not backed by any field.
        return StringConcat.join(new StringBuilder("PlatformParagraphStyle(includeFontPadding="), this.includeFontPadding,
                ", emojiSupportMatch=EmojiSupportMatch.Default)");
    }

    public PlatformParagraphStyle(boolean z) {
        this.includeFontPadding = z;
    }
}
