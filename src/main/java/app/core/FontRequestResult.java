/*
 * Holds either a loaded Typeface with style 0, or a null typeface with an int style code; the
 * constructor used decides which.
 */
package app.core;

import android.graphics.Typeface;

public final class FontRequestResult {
	public final Typeface typeface;
	public final int fontStyle;

	public FontRequestResult(int fontStyle) {
		this.typeface = null;
		this.fontStyle = fontStyle;
	}

	public FontRequestResult(Typeface typeface) {
		this.typeface = typeface;
		this.fontStyle = 0;
	}
}
