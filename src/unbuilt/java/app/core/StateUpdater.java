/*
 * Copies a subsampling snapshot into the observable state holders of a SubsamplingState. Kind 0
 * updates readiness, image info, a per-key offset map and the stopped flag. Any other kind updates
 * the background and foreground tiles, the sample size and the load rectangle. Both paths reject a
 * null snapshot and return Unit. The same owner state is written from either kind, so each
 * instance only touches its own group of holders.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StateUpdater implements Invokable {
    public final int kind;
    public final SubsamplingState owner;

    public StateUpdater(SubsamplingState subsamplingState, int i) {
        this.kind = i;
        this.owner = subsamplingState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        SubsamplingState owner = this.owner;
        com.github.panpf.zoomimage.subsampling.internal.a_2 snapshot = (com.github.panpf.zoomimage.subsampling.internal.a_2) obj;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(snapshot, "");
                ((MutableState2) owner.readyState).setValue(Boolean.valueOf(snapshot.v));
                ((MutableState2) owner.imageInfoState).setValue(snapshot.u);
                Map map = (Map) snapshot.A;
                // The capacity is derived from the source map size so the copy does not resize
                // while filling. LinkedHashMap keeps the source map's iteration order.
                Map offsets = new LinkedHashMap(kotlin.collections.b_2.l(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    // For a packed value with high half 10 and low half 20, the offset gets the
                    // same halves. Masking the low half keeps a negative int from sign-extending
                    // into the high 32 bits.
                    long j = ((PackedIntSize) entry.getValue()).packedValue;
                    int marker = PackedIntSize.MARKER;
                    // Re-packs the two 32-bit halves of the size into an offset
                    offsets.put(key, new IntOffset((((long) ((int) (j >> 32))) << 32) | (((long) ((int) (j & 4294967295L))) & 4294967295L)));
                }
                ((MutableState2) owner.offsetMapState).setValue(offsets);
                ((MutableState2) owner.stoppedState).setValue(snapshot.r);
                return unit;
            // The rectangle is converted with RectConversions.toIntRect before being stored, while
            // the tile lists and sample size are stored as they are.
            default:
                Checks.checkNotNullParameter(snapshot, "");
                ((MutableState2) owner.backgroundTilesState).setValue(snapshot.x);
                ((MutableState2) owner.foregroundTilesState).setValue(snapshot.w);
                ((IntStateHolder) owner.sampleSizeState).setIntValue(snapshot.y);
                ((MutableState2) owner.loadRectState).setValue(RectConversions.toIntRect(snapshot.z));
                return unit;
        }
    }
}
