/*
 * Passes its int argument unchanged to the kotlinx.coroutines.sync superclass constructor.
 */
package app.core;

public final class PermitSemaphore extends kotlinx.coroutines.sync.b_2 {
    public PermitSemaphore(int i) {
        super(i);
    }
}
