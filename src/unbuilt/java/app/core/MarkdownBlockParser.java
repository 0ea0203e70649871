/*
 * Sets up the block-marker providers for a Markdown parser and turns a line's container
 * constraints into a marker block. The constructor builds an ordered list of nine providers plus a
 * second list that appends one more, and b() hands that longer list to the parser base. Unless the
 * constraints' g() is 0, processMarker adds one block running from the position's offset to the
 * content indent. The block's type comes from the last marker character of the constraints.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MarkdownBlockParser extends org.intellij.markdown.parser.a_2 {
    public final ArrayList allProviders;
    public ConstraintsProcessor blockProcessor;
    public final List primaryProviders;

    public MarkdownBlockParser(ProductionHolder holder, org.intellij.markdown.parser.constraints.a_2 constraintsBase) {
        super(constraintsBase, holder);
        Intrinsics.checkNotNullParameter(constraintsBase, "constraintsBase");
        Intrinsics.checkNotNullParameter(constraintsBase, "constraintsBase");
        this.blockProcessor = new ConstraintsProcessor(constraintsBase, constraintsBase, d);
        // IndexedMarkerProvider(3) is left out of primaryProviders and appended last in
        // allProviders.
        List<MarkerBlockProvider> providers = kotlin.collections.CollectionsKt.listOf(new MarkerBlockProvider[]{
            new IndexedMarkerProvider(2),
            new IndexedMarkerProvider(4),
            new BlockMarkerProvider(),
            new LineMarkerProvider(),
            new IndexedMarkerProvider(1),
            new IndexedMarkerProvider(6),
            new IndexedMarkerProvider(0),
            new org.intellij.markdown.parser.markerblocks.providers.a_2(),
            new IndexedMarkerProvider(5)
        });
        this.primaryProviders = providers;
        this.allProviders = kotlin.collections.a_2.G(providers, kotlin.collections.CollectionsKt.listOf(new IndexedMarkerProvider(3)));
    }

    @Override // org.intellij.markdown.parser.a_2
    public final List b() {
        return this.allProviders;
    }

    public final void processMarker(MarkerPosition position, Constraints constraints, ProductionHolder holder) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        org.intellij.markdown.parser.constraints.a_2 constraintsBase = (org.intellij.markdown.parser.constraints.a_2) constraints;
        if (!(constraintsBase.g() == 0)) {
            int i = position.offset;
            int i2 = i - position.start;
            // The block ends at the indent the constraints give at the line end, plus the marker's
            // distance from the line start, capped at the line length. For example, offset 6,
            // start 4 and indent 2 give min(4, lineLength).
            int min = Math.min(IndentUtil.indentOf(constraints, position.lineEnd) + i2, position.lineLength());
            Character lastCharOf = IntArrays.lastCharOf(constraintsBase.b);
            // A last marker character of '>' gives a quote block, '.' or ')' gives an ordered
            // block, and anything else, including no character, gives a plain block.
            MarkerKind plain = (lastCharOf != null && lastCharOf.charValue() == '>') ? MarkerKinds.QUOTE : ((lastCharOf != null && lastCharOf.charValue() == '.') || (lastCharOf != null && lastCharOf.charValue() == ')')) ? MarkerKinds.ORDERED : MarkerKinds.PLAIN;
            holder.add((Collection) kotlin.collections.CollectionsKt.listOf(new ProviderBlock(new MarkerRange(i, min, 1), plain)));
        }
    }
}
