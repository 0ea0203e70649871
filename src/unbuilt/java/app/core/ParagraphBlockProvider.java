/*
 * Paragraph block for the markdown parser. processLine decides, for each position, whether to
 * return DEFAULT or CANCEL by checking line constraints and calling the interruptsParagraph
 * function on the following line. The block never reports itself as always permissive, accepts
 * every appended position and takes its indent from the next line offset.
 */
package app.core;

import org.intellij.markdown.MarkdownParsingException;

public final class ParagraphBlockProvider extends MarkerBlockBase {
    public final SuspendFunction2 interruptsParagraph;

    public ParagraphBlockProvider(LineConstraints constraints, BlockMarker marker, SuspendFunction2 interruptsParagraph) {
        super(constraints, marker);
        y63.f(constraints, "constraints");
        y63.f(interruptsParagraph, "interruptsParagraph");
        this.interruptsParagraph = interruptsParagraph;
    }

    @Override
    public final boolean isAlwaysPermissive() {
        return false;
    }

    @Override
    public final int getIndent(LinePosition pos) {
        return pos.nextLineOffset();
    }

    @Override
    public final BlockResult processLine(LinePosition pos, LineConstraints currentConstraints) {
        y63.f(currentConstraints, "currentConstraints");
        int offsetInLine = pos.offsetInLine;
        // Only a position whose offsetInLine is -1 goes on; any other position returns CANCEL at
        // once.
        if (offsetInLine != -1) {
            return BlockResult.CANCEL;
        }
        if (offsetInLine != -1) {
            throw new MarkdownParsingException("", 0);
        }
        BlockResult keep = BlockResult.DEFAULT;
        LineConstraints constraints = this.constraints;
        // DEFAULT is returned when the a_2.a result is 2 or more, or when the next line's
        // constraints do not extend the current ones.
        if (org.intellij.markdown.parser.markerblocks.a_2.a(pos, constraints) >= 2) {
            return keep;
        }
        org.intellij.markdown.parser.constraints.a_2 nextConstraints = ConstraintsUtils.nextLineConstraints(pos, constraints);
        if (!ConstraintsUtils.extendsPrevious(nextConstraints, constraints)) {
            return keep;
        }
        // The next position starts one character past the characters eaten by the next
        // constraints. CANCEL follows only when that position exists and interruptsParagraph
        // returns false for it; otherwise the result is DEFAULT.
        LinePosition next = pos.nextPosition(ConstraintsUtils.charsEaten(nextConstraints, pos.currentLine) + 1);
        if (next != null && !((Boolean) this.interruptsParagraph.invoke(next, nextConstraints)).booleanValue()) {
            return BlockResult.CANCEL;
        }
        return keep;
    }

    @Override
    public final ElementType getBlockType() {
        return BlockTypes.PARAGRAPH;
    }

    @Override
    public final boolean canAppendToBlock(LinePosition pos) {
        return true;
    }
}
