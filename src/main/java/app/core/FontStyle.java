/*
 * Integer-backed font style where 0 prints as Normal, 1 as Italic and any other number as Invalid;
 * equality and hashing use only the integer.
 */
package app.core;

public final class FontStyle {
	public final int style;

	public FontStyle(int style) {
		this.style = style;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof FontStyle && style == ((FontStyle) other).style;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(style);
	}

	@Override
	public final String toString() {
		if (style == 0) return "Normal";

		return style == 1 ? "Italic" : "Invalid";
	}
}
