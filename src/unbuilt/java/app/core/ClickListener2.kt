/*
 * One click listener serves several screens. kind chooses the action, and first and second hold
 * its two inputs, which each branch casts to the types it needs. Kinds 0, 3, 4 and 5 pass a
 * ScanCategory to a callback. Kind 1 hides the detail page's error view, logs a retry event with
 * the recognition result and recreates the activity. Kinds 6 and 9 show a tip popup. A kind with
 * no branch does nothing, and inputs of the wrong type fail at the cast.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.anyscan.AnyscanDetailActivity
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.anyscan.guide.ScanTipFragment
import qr.barcode.scanner.fragment.SettingsFragment

class ClickListener2(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as (ScanCategory) -> Unit
                val position = second as ScanCategory
                callback.invoke(position)
            }
            1 -> {
                val binding = first as AnyscanDetailBinding
                val activity = second as AnyscanDetailActivity
                (binding.errorView.root as LinearLayout).visibility = View.GONE
                val recognizeObject: RecognizeObject = activity.recognizeObject
                // The event's parameter is the RecognizeObject's toString, so the logged text
                // follows that method.
                Analytics3.logEventWithParams(
                    "result_page_retry",
                    mapOf("recognize_result" to recognizeObject.toString())
                )
                // As the page's own retry does: rebuild the page, which recognises again.
                activity.recreate()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val delegate = first as (ScanCategory) -> Unit
                val position = second as ScanCategory
                delegate.invoke(position)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val delegate = first as (ScanCategory) -> Unit
                val position = second as ScanCategory
                delegate.invoke(position)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val delegate = first as (ScanCategory) -> Unit
                val position = second as ScanCategory
                delegate.invoke(position)
            }
            6 -> {
                val group = first as ViewGroup
                val entry = second as TipEntry
                val context: Context = group.context
                // The group's context must itself be an AppCompatActivity, or this cast throws.
                val activity = context as AppCompatActivity
                val popup = TipPopup(activity, entry.text)
                val host: Activity = popup.activity
                // The popup is shown only while its activity is neither finishing nor destroyed,
                // and it drops down from the clicked view.
                if (!host.isFinishing && !host.isDestroyed) {
                    popup.popupWindow.showAsDropDown(view)
                }
            }
            9 -> {
                val fragment = first as ScanTipFragment
                val binding = second as ScanTipBinding
                // The popup is created lazily on the first click
                if (fragment.tipPopup == null) {
                    // fragment.activity is null when the fragment has no activity, and in that
                    // case the cast throws.
                    val activity: FragmentActivity? = fragment.activity
                    val appCompatActivity = activity as AppCompatActivity
                    val popup = TipPopup(appCompatActivity, fragment.tipText)
                    // The detail is copied once, at creation. Later changes to fragment.tipDetail
                    // do not reach the cached popup.
                    popup.detail = fragment.tipDetail
                    fragment.tipPopup = popup
                }
                val popup = fragment.tipPopup
                if (popup != null) {
                    // Unlike kind 6, this popup is anchored to the binding's Space rather than to
                    // the clicked view.
                    val anchor = binding.anchor as Space
                    val host: Activity = popup.activity
                    if (!host.isFinishing && !host.isDestroyed) {
                        popup.popupWindow.showAsDropDown(anchor)
                    }
                }
            }
        }
    }
}
