/*
 * Value type for a link lookup that succeeded, carrying the node, its text content and an optional
 * reference-link handler. Node and content are checked non-null, while the handler may be null.
 * Equality compares all three fields, and toString always reports linksLookedUp=true.
 */
package app.core;

public final class SuccessLinkResult implements LinkResult {
    public final AstNode node;
    public final String content;
    public final ReferenceLinkHandler linkHandler;

    public SuccessLinkResult(AstNode node, String content, ReferenceLinkHandler linkHandler) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(content, "content");
        this.node = node;
        this.content = content;
        this.linkHandler = linkHandler;
    }

    @Override
    public final ReferenceLinkHandler getReferenceLinkHandler() {
        return this.linkHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SuccessLinkResult) {
            SuccessLinkResult successLinkResult = (SuccessLinkResult) other;
            if (Intrinsics.areEqual(this.node, successLinkResult.node) && Intrinsics.areEqual(this.content, successLinkResult.content) && Intrinsics.areEqual(this.linkHandler, successLinkResult.linkHandler)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the node, the content and a constant true, the linksLookedUp value, then adds the
        // handler's hash or 0 when it is null, so equal objects get equal hashes.
        return (this.linkHandler == null ? 0 : this.linkHandler.hashCode()) + HashUtils.mixBoolean(HashUtils.mixString(this.node.hashCode() * 31, 31, this.content), 31, true);
    }

    @Override
    public final String toString() {
        return "Success(node=" + this.node + ", content=" + this.content + ", linksLookedUp=true, referenceLinkHandler=" + this.linkHandler + ")";
    }
}
