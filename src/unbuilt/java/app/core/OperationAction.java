/*
 * Supplier that calls CameraZoomController.autoFocusCenter on its owner and returns Unit.INSTANCE.
 * The mode fixed at construction selects a switch branch, but both branches do the same thing.
 */
package app.core;

public final class OperationAction implements Supplier {
    public final int mode;
    public final CameraZoomController owner;

    public OperationAction(CameraZoomController owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                CameraZoomController.autoFocusCenter(owner);
                return Unit.INSTANCE;
            default:
                CameraZoomController.autoFocusCenter(owner);
                return Unit.INSTANCE;
        }
    }
}
