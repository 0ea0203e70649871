/*
 * Exposes Material 3's LabelLarge typography key as a constant; class initialization also reads
 * SizeTokens.value and discards it.
 */
package app.core;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TypographyTokens {
    public static final TypographyKeyTokens LABEL_LARGE_TYPOGRAPHY;

    static {
        float size = SizeTokens.value;
        LABEL_LARGE_TYPOGRAPHY = TypographyKeyTokens.LabelLarge;
    }
}
