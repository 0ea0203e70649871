/*
 * Applies integer scroll commands to a LazyListState. The codes -3, -2 and -1 target the last
 * entry of items, and any other value is treated as an item index. -3 waits 100 ms, snaps to the
 * top of the last item, waits one frame and then animates to its end. -2 animates to its top, and
 * -1 snaps to its end.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

class ScrollToIndexCollector(
    private val listState: LazyListState,
    private val items: List<*>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Values below -3 are not codes, so they fall into the else branch as indices.
        when (value) {
            -3 -> {
                // 先延迟 100ms
                delay(100)
                // 先无动画定位到最后一项的顶部(offset = 0)
                listState.requestScrollToItem(items.size - 1, scrollOffset = 0)
                // 再等一帧
                withFrameNanos { }
                // 最后滚到最后一项的尾部
                listState.animateScrollToItem(
                    index = items.size - 1,
                    scrollOffset = Int.MAX_VALUE
                )
            }

            -2 -> {
                // 滚到最后一项的顶部
                listState.animateScrollToItem(
                    index = items.size - 1,
                    scrollOffset = 0
                )
            }

            -1 -> {
                // 无动画定位到最后一项的尾部
                listState.requestScrollToItem(
                    index = items.size - 1,
                    scrollOffset = Int.MAX_VALUE
                )
            }

            else -> {
                // 普通索引跳转：最后一条用完整 offset，其它从顶部开始
                val offset = if (value == items.size - 1) Int.MAX_VALUE else 0
                // An offset of Int.MAX_VALUE scrolls as far into the item as the list allows. For
                // example, with 5 items a value of 4 shows the end of the last item, while a value
                // of 2 puts item 2 at the top.
                listState.requestScrollToItem(value, scrollOffset = offset)
            }
        }
    }

}
