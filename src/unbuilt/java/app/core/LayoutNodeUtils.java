/*
 * Holds a provider created once when the class loads, and a helper that returns a layout node's
 * owner or throws an illegal-state error when the node has none.
 */
package app.core;

public abstract class LayoutNodeUtils {
    public static final LocalProvider defaultProvider = ProviderFactory.create();

    public static final NodeOwner requireOwner(androidx.compose.ui.node.h $this$requireOwner) {
        NodeOwner owner = $this$requireOwner.m_2;
        if (owner != null) {
            return owner;
        } else {
            throw MathHelper.illegalState("LayoutNode should be attached to an owner");
        }
    }
}
