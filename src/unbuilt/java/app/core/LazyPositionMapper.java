/*
 * FloatTransform that forwards apply to its delegate and also offers index helpers over a lazy
 * list state. findOffset uses those helpers, together with the layout info's visible items, to
 * produce an offset for item i.
 */
package app.core;

public final class LazyPositionMapper implements FloatTransform {
    public final androidx.compose.foundation.lazy.c lazyState;
    public final FloatTransform delegate;

    public LazyPositionMapper(FloatTransform delegate, androidx.compose.foundation.lazy.c lazyState) {
        this.lazyState = lazyState;
        this.delegate = delegate;
    }

    @Override
    public final float apply(float f) {
        return this.delegate.apply(f);
    }

    public final int lastVisibleIndex() {
        return this.lazyState.e.e();
    }

    public final int firstVisibleIndex() {
        // If no visible item comes back, 0 is used as the index.
        VisibleItem item = (VisibleItem) kotlin.collections.a_2.D(this.lazyState.h().visibleItems);
        if (item != null) {
            return item.index;
        }
        return 0;
    }
    
    public static int findOffset(LazyPositionMapper mapper, int i) {
        LazyLayoutInfo layoutInfo = mapper.lazyState.h();
        if (!layoutInfo.visibleItems.isEmpty()) {
            int lastIndex = mapper.lastVisibleIndex();
            // In this branch the visible items are searched for index i. The matching item's
            // offset is returned, or 0 if none matches.
            if (i <= mapper.firstVisibleIndex() && lastIndex <= i) {
                for (Object o : layoutInfo.visibleItems) {
                    VisibleItem item = (VisibleItem) o;
                    if (item.index == i) {
                        return item.offset;
                    }
                }
                return 0;
            }
            int a = SnapMath.averageItemSize(layoutInfo);
            // Otherwise the offset is estimated from the average item size. For example, i = 10,
            // lastVisibleIndex 6, average 50 and e.f() = 20 give (10 - 6) * 50 - 20 = 180.
            return (i - mapper.lastVisibleIndex()) * a - mapper.lazyState.e.f();
        }
        // With no visible items, the offset is 0.
        return 0;
    }
}
