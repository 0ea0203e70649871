/*
 * Adapts an Android Magnifier by unpacking two floats from each long position, with x in the high
 * and y in the low 32 bits. show uses the four-argument call when a magnifier center is given and
 * the two-argument call otherwise.
 */
package app.core;

import android.widget.Magnifier;

public final class MagnifierWrapper extends MagnifierBase {
    public MagnifierWrapper(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void show(long sourceCenter, long magnifierCenter) {
        if (!Float.isNaN(Float.NaN)) {
            this.magnifier.setZoom(Float.NaN);
        }
        // Packed NaN pair marks an unspecified magnifier position
        if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
                    Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 0xffffffffL)));
        } else {
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
        }
    }
}
