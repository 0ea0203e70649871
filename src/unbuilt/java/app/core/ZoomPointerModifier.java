/*
 * A Compose modifier node that splits pointer handling between two pointer-input nodes. Each node
 * is created by PointerInputFactory from the same a_2 class, given this node and index 0 or 1, and
 * registered with addDelegate. translation starts as a packed zero offset, and delegate holds the
 * zoom controller.
 */
package app.core;

public final class ZoomPointerModifier extends DelegatingModifierNode implements PointerHandlerNode {
    public final androidx.compose.ui.input.pointer.f pointerInputNode;
    public final androidx.compose.ui.input.pointer.f transformInputNode;
    public long translation;
    public ZoomableController delegate;

    public ZoomPointerModifier(ZoomableController stateDelegate) {
        this.delegate = stateDelegate;

        // Packed offset with both components at 0.0f
        this.translation = 0L;

        // Initialize pointerInputNode
        androidx.compose.ui.input.pointer.f pointerInput = PointerInputFactory.create(new com.github.panpf.zoomimage.compose.zoom.a_2(this, 0));
        // addDelegate attaches the node as a child of this modifier, so it shares this modifier's
        // lifecycle.
        addDelegate(pointerInput);
        this.pointerInputNode = pointerInput;

        // Initialize transformInputNode
        androidx.compose.ui.input.pointer.f transformInput = PointerInputFactory.create(new com.github.panpf.zoomimage.compose.zoom.a_2(this, 1));
        addDelegate(transformInput);
        this.transformInputNode = transformInput;
    }
}
