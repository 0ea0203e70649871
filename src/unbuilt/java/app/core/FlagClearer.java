/*
 * Invokable that clears the target holder's active flag and returns VoidResult.VALUE; both
 * branches do the same, whatever the kind.
 */
package app.core;

public final class FlagClearer implements Invokable {
    public final int kind;
    public final FlagHolder target;

    public FlagClearer(int kind, FlagHolder flagHolder) {
        this.kind = kind;
        this.target = flagHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.active = false;
                return VoidResult.VALUE;
            default:
                this.target.active = false;
                return VoidResult.VALUE;
        }
    }
}
