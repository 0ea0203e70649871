/*
 * Names the default font family, and its only behaviour is the fixed toString text.
 */
package app.core;

public final class DefaultFamily extends BaseFontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
