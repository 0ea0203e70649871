/*
 * Subclass of the ML Kit g list type that adds only the RandomAccess marker, telling callers that
 * indexed access is fast.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbr;

import java.util.List;
import java.util.RandomAccess;

public final class ImmutableBarcodeList extends com.google.android.gms.internal.mlkit_vision_barcode.g implements RandomAccess {
    public ImmutableBarcodeList(zzbr owner, Object key, List delegate,
            com.google.android.gms.internal.mlkit_vision_barcode.g ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
