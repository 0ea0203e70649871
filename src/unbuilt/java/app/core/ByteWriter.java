/*
 * Applies a function that takes a byte array and passes it, with a new jt3, to the target's a
 * method, then returns null. The kind set at construction picks the flag: zero passes false, any
 * other value passes true.
 */
package app.core;

import dramerex.a63;
import dramerex.jt3;

public final class ByteWriter implements Function2 {
    public final int kind;
    public final a63 target;

    public ByteWriter(a63 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                byte[] pngData = (byte[]) o;
                a63 pngTarget = this.target;
                // getClass throws a NullPointerException here when target is null, before any jt3
                // is created.
                pngTarget.getClass();
                pngTarget.a(new jt3(), pngData, false);
                return null;
            default:
                byte[] pdfData = (byte[]) o;
                a63 pdfTarget = this.target;
                pdfTarget.getClass();
                pdfTarget.a(new jt3(), pdfData, true);
                return null;
        }
    }
}
