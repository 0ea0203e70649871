/*
 * Value-like wrapper whose equality, hash and text form depend only on the wrapped InsetsSource.
 * The wrapped source itself is consulted only by getBottom.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Passes through only the bottom inset of the wrapped source. Left, right and top always report 0.
 */
public final class WindowInsetsSidesWrapper implements InsetsSource {
    public final InsetsSource insets;

    public WindowInsetsSidesWrapper(InsetsSource insets) {
        this.insets = insets;
    }

    @Override
    public final int getLeft(en1 density, LayoutDirection layoutDirection) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        return 0;
    }

    @Override
    public final int getTop(en1 density) {
        return 0;
    }

    @Override
    public final int getRight(en1 density, LayoutDirection layoutDirection) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        return 0;
    }

    @Override
    public final int getBottom(en1 density) {
        return this.insets.getBottom(density);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsSidesWrapper)) {
            return false;
        }
        InsetsSource other = ((WindowInsetsSidesWrapper) obj).insets;
        // Two wrappers are equal when y63.b holds for their wrapped sources.
        return y63.b(this.insets, other);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(32) is 32, so a wrapped hash of 10 gives 32 + 310 = 342.
        return Integer.hashCode(32) + this.insets.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append('(');
        result.append(this.insets);
        result.append(" only ");
        // The mask is tested against each side constant and the matching side names are appended,
        // while Bottom is appended unconditionally. The result reads "(source only
        // WindowInsetsSides(names))".
        int sideMask = 32;
        StringBuilder sides = new StringBuilder();
        sides.append("WindowInsetsSides(");
        StringBuilder names = new StringBuilder();
        if ((sideMask & InsetsSides.START) == InsetsSides.START) {
            InsetsSides.appendName("Start", names);
        }
        if ((sideMask & InsetsSides.LEFT) == InsetsSides.LEFT) {
            InsetsSides.appendName("Left", names);
        }
        if ((sideMask & InsetsSides.END) == InsetsSides.END) {
            InsetsSides.appendName("End", names);
        }
        if ((sideMask & InsetsSides.RIGHT) == InsetsSides.RIGHT) {
            InsetsSides.appendName("Right", names);
        }
        InsetsSides.appendName("Bottom", names);
        String text = names.toString();
        y63.e(text, "toString(...)");
        sides.append(text);
        sides.append(')');
        result.append((Object) sides.toString());
        result.append(')');
        return result.toString();
    }
}
