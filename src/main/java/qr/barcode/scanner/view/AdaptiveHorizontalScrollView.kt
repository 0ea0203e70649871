/*
 * Shows a row of item cards that scrolls only when it is wider than the view. setItems inflates a
 * card per item into the inner LinearLayout, with an 8dp gap after each card but the last.
 * onMeasure then tests whether the row fits the padded width. If it does, onMeasure resizes the
 * cards to share that width evenly at a fixed width-to-height ratio. The flag it sets decides in
 * onTouchEvent whether touches reach the scroller.
 */
package qr.barcode.scanner.view

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import com.bumptech.glide.Glide
import app.core.DimensionUtil
import app.core.ScanCategory as PopularItem
import androidx.viewbinding.ViewBindings

class AdaptiveHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * Holds every card, since the scroll view takes a single child, so the whole row is measured
     * as one.
     */
    private val itemContainer: LinearLayout = LinearLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Written by onMeasure and read by onTouchEvent; starts true, so touches scroll before the
     * first measure.
     */
    private var scrollable = true

    init {
        setBackgroundColor(Color.TRANSPARENT)
        addView(itemContainer)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 先用原始宽高进行测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val totalContentWidth = itemContainer.measuredWidth
        val viewportWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        if (totalContentWidth <= viewportWidth) {
            scrollable = false
            val itemCount = itemContainer.childCount
            if (itemCount > 0) {
                // The gaps number itemCount - 1 because updateMargins leaves the last card without
                // a right margin. For example, with a 320px viewport, three cards and dpToPx(8F)
                // returning 24, the available width is 320 - 48 = 272, itemWidth is 90 after
                // integer division, and itemHeight is (90 / 0.754).toInt() = 119.
                val availableWidth = viewportWidth - (itemCount - 1) * DimensionUtil.dpToPx(8F)
                val itemWidth = (availableWidth / itemCount)
                val itemHeight = (itemWidth / 0.754F).toInt()
                for (child in itemContainer.children) {
                    val params = child.layoutParams
                    // 调整宽度和高度
                    params.width = itemWidth
                    params.height = itemHeight
                    child.layoutParams = params
                }
                // The container is measured again at the new sizes, using the full spec width, not
                // the padded width.
                itemContainer.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY))
            }
        } else {
            scrollable = true
        }
        setMeasuredDimension(this.measuredWidth, this.measuredHeight)
    }

    /**
     * 拦截触摸事件，如果内容不可滚动，则阻止滚动。
     *
     * @param ev 触摸事件
     * @return 如果事件被消费，则返回 true；否则返回 false
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A row that fits never passes events to the scroller, so drags cannot move it.
        val consumed = scrollable && super.onTouchEvent(ev)
        return consumed
    }

    fun setItems(items: List<PopularItem>, onClick: (PopularItem) -> Unit) {
        itemContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_discovery_popular, itemContainer, false)
            // A missing id throws a NullPointerException naming that id; the root must be a
            // CardView or the cast below throws.
            val image = ViewBindings.findChildViewById<View>(view, pixie.remote.push.R.id.image) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(pixie.remote.push.R.id.image))
            val title = ViewBindings.findChildViewById<View>(view, pixie.remote.push.R.id.title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(pixie.remote.push.R.id.title))
            val cardView = view as CardView

            Glide.with(context).load(item.image).placeholder(R.drawable.image_placeholder).into(image)
            title.text = item.title

            updateMargins(cardView, index, items)
            cardView.setOnClickListener(ItemClickListener(onClick, item))
            itemContainer.addView(cardView)
        }
    }

    /**
     * 更新卡片布局参数，包括右边距。
     *
     * @param cardView 卡片视图
     * @param index    当前项索引
     * @param items    数据列表
     */
    private fun updateMargins(cardView: View, index: Int, items: List<PopularItem>) {
        val params = cardView.layoutParams as LinearLayout.LayoutParams
        if (index < items.size - 1) { // 不是最后一项时设置右边距
            params.rightMargin = DimensionUtil.dpToPx(8F)
        }
        cardView.layoutParams = params
    }

    private class ItemClickListener(private val onClick: (PopularItem) -> Unit, private val item: PopularItem) : View.OnClickListener {
        override fun onClick(view: View) {
            onClick.invoke(item)
        }
    }
}
