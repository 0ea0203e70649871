/*
 * Supplier of one zoomable value chosen by kind: 0 gives the content size, 1 the container size, 2
 * the computed state's current value, and any other kind the boxed currentValue of the zoomable.
 */
package app.core;

public final class ZoomStateSupplier implements Supplier {
    public final int kind;
    public final ZoomStateHolder owner;

    public ZoomStateSupplier(ZoomStateHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Sizes are read from the state on each call and wrapped in a new PackedSize
                // holding the same packed long, so each call reflects the latest state.
                long packedSize = ((PackedSize) ((MutableState2) this.owner.zoomable.contentSizeState).getValue()).packedSize;
                return new PackedSize(packedSize);
            case 1:
                long packedSize1 = ((PackedSize) ((MutableState2) this.owner.zoomable.containerSizeState).getValue()).packedSize;
                return new PackedSize(packedSize1);
            case 2:
                return ((ComputedState) this.owner.zoomable.computedState).current();
            default:
                return ValueBoxes.box(this.owner.zoomable.currentValue());
        }
    }
}
