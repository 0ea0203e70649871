/*
 * Finds user-perceived character boundaries in a text through a character BreakIterator that is
 * fixed at construction.
 */
package app.core;

import java.text.BreakIterator;

public final class GraphemeBreakIterator extends SegmentFinder {
    public final BreakIterator breakIterator;

    public GraphemeBreakIterator(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.breakIterator = characterInstance;
    }

    @Override  // app.core.SegmentFinder
    public final int nextBoundary(int i) {
        // Returns the first boundary after i, or BreakIterator.DONE (-1) past the last one;
        // preceding works the same way backward.
        return this.breakIterator.following(i);
    }

    @Override  // app.core.SegmentFinder
    public final int previousBoundary(int i) {
        return this.breakIterator.preceding(i);
    }
}
