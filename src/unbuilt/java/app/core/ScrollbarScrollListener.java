/*
 * After each scroll, recomputes a FastScrollbar's per-axis visibility flags and thumb geometry
 * from the RecyclerView's scroll offsets and ranges, then updates the scrollbar's state.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends ScrollListener {
    public final FastScrollbar scrollbar;

    public ScrollbarScrollListener(FastScrollbar scrollbar) {
        this.scrollbar = scrollbar;
    }

    @Override
    public final void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        FastScrollbar scrollbar = this.scrollbar;
        int minimumRange = scrollbar.minimumRange;
        int computeVerticalScrollRange = scrollbar.recyclerView.computeVerticalScrollRange();
        int viewHeight = scrollbar.viewHeight;
        boolean needHorizontal = true;
        // An axis needs a bar only when its content range exceeds the view size and the view is at
        // least minimumRange long.
        scrollbar.needVertical = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= minimumRange;
        int computeHorizontalScrollRange = scrollbar.recyclerView.computeHorizontalScrollRange();
        int viewWidth = scrollbar.viewWidth;
        if (computeHorizontalScrollRange - viewWidth <= 0 || viewWidth < minimumRange) {
            needHorizontal = false;
        }
        scrollbar.needHorizontal = needHorizontal;
        boolean needVertical = scrollbar.needVertical;
        if (needVertical || needHorizontal) {
            if (needVertical) {
                float heightF = (float) viewHeight;
                // The thumb center maps the viewport midpoint into view space, and the thumb
                // length is the size squared over the range. Example: height 1000, offset 500 and
                // range 4000 give center (500+500)*1000/4000 = 250 and thumb height 250.
                scrollbar.verticalThumbCenter = (int) ((heightF / 2.0f + computeVerticalScrollOffset) * heightF / computeVerticalScrollRange);
                scrollbar.verticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
            }
            if (scrollbar.needHorizontal) {
                float widthF = (float) viewWidth;
                scrollbar.horizontalThumbCenter = (int) ((widthF / 2.0f + computeHorizontalScrollOffset) * widthF / computeHorizontalScrollRange);
                scrollbar.horizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
            }
            int state = scrollbar.state;
            // States 0 and 1 are both moved to 1; any other state is kept.
            if (state == 0 || state == 1) {
                scrollbar.setState(1);
                return;
            }
            return;
        }
        // When neither bar is needed, the state returns to 0.
        if (scrollbar.state != 0) {
            scrollbar.setState(0);
        }
    }
}
