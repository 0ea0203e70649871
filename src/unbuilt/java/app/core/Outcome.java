/*
 * Value that pairs an optional error with a presence flag, plus two shared error-free instances
 * for the absent and present cases.
 */
package app.core;

public final class Outcome {
    public static Outcome successInstance;
    public static Outcome failureInstance;
    public final Throwable error;
    public final boolean present;

    static {
        // When the checked static flag is true, both shared instances stay null.
        if (com.google.android.gms.internal.mlkit_vision_barcode.p.d) {
            successInstance = null;
            failureInstance = null;
        } else {
            successInstance = new Outcome(null, false);
            failureInstance = new Outcome(null, true);
        }
    }

    public Outcome(Throwable th, boolean z) {
        this.present = z;
        this.error = th;
    }
}
