/*
 * Applies one selection change to the channel of a given ReadState. Mode 0 selects value, mode 1
 * deselects it, and any other mode toggles it.
 */
package app.core;

public final class ActionRunner implements StateAction {

    public final int mode;
    public final int value;

    public ActionRunner(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void apply(ReadState readState) {
        switch (mode) {
            case 0:
                readState.channel.select(value);
                return;
            case 1:
                readState.channel.deselect(value);
                return;
            default:
                readState.channel.toggle(value);
                return;
        }
    }
}
