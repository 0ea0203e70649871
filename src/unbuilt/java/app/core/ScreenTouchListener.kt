/*
 * Handles touches in a way chosen by kind. Kinds 0 and 1 hide the soft keyboard in one of two
 * detail activities, kind 3 times taps, and kind 4 calls into a SearchView. Every other kind,
 * including 2, sets a flag on a z03 and clicks the view. onTouch returns false for every kind, so
 * the event is not consumed and the view's normal touch handling still runs.
 */
package app.core

import dramerex.z03

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.search.SearchView

import qr.barcode.scanner.anyscan.AnyscanDetailActivity
import qr.barcode.scanner.anyscan.AnyscanDetailOldActivity

// Touch handling shared by several screens; [kind] selects which [target] is handled.
class ScreenTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val activity = target as AnyscanDetailActivity
                val pg = AnyscanDetailActivity.Companion
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Runs on every touch event, not only when the finger lifts.
                manager.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0)
            }
            1 -> {
                val activity = target as AnyscanDetailOldActivity
                val pg = AnyscanDetailOldActivity.Companion
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0)
            }
            3 -> {
                val uu: TapTracker = target as TapTracker;
                // Only finger-up events count.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    val l = SystemClock.uptimeMillis() - uu.lastUpTime
                    // A gap over 300 ms, or a negative one, clears quickTap before onTap runs.
                    // onTap therefore sees quickTap true only when this up follows the previous
                    // recorded up within 300 ms, as with ups at 1000 and 1200 ms. Afterwards the
                    // flag is set true and the time is saved for the next tap.
                    if (l < 0 || l > 300) {
                        uu.quickTap = false
                    }
                    uu.onTap()
                    uu.quickTap = true
                    uu.lastUpTime = SystemClock.uptimeMillis()
                }
            }
            4 -> {
                val view = target as SearchView
                val pg = SearchView.E
                if (view.h()) {
                    view.f()
                }
            }
            else -> {
                (target as z03).g.set(true)
                view.performClick()
            }
        }
        return false
    }
}
