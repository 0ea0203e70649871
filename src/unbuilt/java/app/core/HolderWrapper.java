/*
 * Holds one HolderSource reference behind the Marker9 interface.
 */
package app.core;

public final class HolderWrapper implements Marker9 {
    public final HolderSource holder;

    public HolderWrapper(HolderSource holder) {
        this.holder = holder;
    }
}
