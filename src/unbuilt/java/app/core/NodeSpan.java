/*
 * Holds an AstNode together with start and end ints; the node is checked for null before it is
 * stored.
 */
package app.core;

public final class NodeSpan {
    public final AstNode node;
    public final int start;
    public final int end;

    public NodeSpan(AstNode node, int start, int end) {
        Intrinsics.checkNotNullParameter(node, "");
        this.node = node;
        this.start = start;
        this.end = end;
    }
}
