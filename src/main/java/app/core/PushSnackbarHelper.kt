package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import pixie.remote.push.PushData

/**
 * Builds a Snackbar whose content is replaced by a custom push layout, then shows it.
 */
object PushSnackbarHelper {

    @JvmStatic
    fun show(activity: Activity, pushData: PushData) {
        // Tìm parent view phù hợp từ decorView của Activity
        val decorView = activity.findViewById<View>(android.R.id.content)
        val message = pushData.title
        // 0 means a timed bar when cancellable; -2 keeps it shown until it is dismissed.
        val duration = if (pushData.cancellable) 0 else -2 // Hiển thị vô thời hạn cho đến khi sự kiện được chấp nhận
        var parent:View? = decorView
        // Xác định parent view phù hợp
        val targetParent = tryFindingSuitableParentView(parent)
        // Tạo Snackbar
        val snackbar = Snackbar.make(targetParent, message ?: "", duration)

        val layout = snackbar.view as ViewGroup
        // Ở đây, chúng ta lấy SnackbarContentLayout để truy cập các View nội dung.

        val card = layout.getChildAt(0) as SnackbarContentLayout

        card.messageView.text = message
        snackbar.duration = duration

        val snackbarLayout = snackbar.view as ViewGroup // Root view của Snackbar
        snackbarLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT) // Thay đổi màu nền

        // The cast only holds when the parent lays children out with FrameLayout params; a
        // CoordinatorLayout parent gives params of its own class, which would make this cast fail.
        val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = DimensionUtil.dpToPx(60F) // Khoảng cách từ dưới lên 60dp
        snackbarLayout.layoutParams = params

        val contentLayout = LayoutInflater.from(activity).inflate(R.layout.layout_push_snackbar, null)
        val snackbarTitle = contentLayout.findViewById<TextView>(R.id.snackbar_title)
        val snackbarMessage = contentLayout.findViewById<TextView>(R.id.snackbar_message)
        val actionBtn = contentLayout.findViewById<TextView>(R.id.actionBtn)


        // Đổi title và message động
        snackbarTitle.text = pushData.title
        snackbarMessage.text = pushData.message
        // check action
        if(pushData.primaryAction.isNullOrEmpty()){
            actionBtn.visibility = View.GONE
        } else {
            actionBtn.visibility = View.VISIBLE
        }
        if(!pushData.primaryActionText.isNullOrEmpty())
            actionBtn.text = pushData.primaryActionText

        // Thêm hành động cho nút action
        actionBtn.setOnClickListener(ClickHandler(0,pushData,activity,snackbar))

        // Xóa các View con và chèn contentLayout bạn đã tạo
        snackbarLayout.setPadding(0,0,0,0) // Loại bỏ padding của Snackbar
        // All default children are dropped, so the inflated message view only serves the snackbar
        // constructor.
        snackbarLayout.removeAllViews()
        snackbarLayout.addView(contentLayout, 0)

        // Đưa Snackbar vào hàng đợi để hiển thị
        snackbar.show()
    }

    // Đi lên cây view để tìm CoordinatorLayout hoặc FrameLayout nội dung
    private fun tryFindingSuitableParentView(view: View?): ViewGroup {
        var current = view
        var fallback: ViewGroup? = null
        do {
            if (current is CoordinatorLayout) {
                return current
            }
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) {
                    return current
                }
                fallback = current
            }
            if (current != null) {
                val viewParent = current.parent
                current = if (viewParent is View) viewParent else null
            }
        } while (current != null)
        return fallback
            ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
    }

}
