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
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.camerax.feature.CategorySelector

// Touch handling shared by several screens; [kind] selects which [target] is handled.
class ScreenTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    /**
     * Returns false except for kind 2, so the view's own touch handling still runs.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val activity = target as AnyscanDetailActivity
                val pg = AnyscanDetailActivity.Companion
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0)
            }
            1 -> {
                val activity = target as AnyscanDetailOldActivity
                val pg = AnyscanDetailOldActivity.Companion
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(activity.getCurrentFocus()?.getWindowToken(), 0)
            }
            2 -> {
                // Horizontal swipes of more than 200px move the category selection.
                val d: CameraFragment = target as CameraFragment
                val action = event.getAction()
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; a down event only records the
                // start X.
                if (action != 0) {
                    if (action == 2) {
                        val f = event.getX() - d.lastTouchX
                        if (Math.abs(f) > 200.0f) {
                            if (f > 0.0f) {
                                val s0 = d.binding!!
                                val m = s0.categorySelector as CategorySelector;
                                if (!(m.categories as Collection<*>).isEmpty()) {
                                    // A rightward swipe selects the previous category, wrapping
                                    // from first to last: with 4 categories, index 0 becomes 3.
                                    m.select(((if (m.selectedIndex > 0) m.selectedIndex else ((m.categories as List<*>).size)) - 1))
                                }
                            } else {
                                val s0 = d.binding!!
                                val m = s0.categorySelector as CategorySelector;
                                if (!(m.categories as Collection<*>).isEmpty()) {
                                    // A leftward swipe selects the next category, wrapping: with 4
                                    // categories, index 3 becomes 0.
                                    m.select(((m.selectedIndex + 1)) % ((m.categories as List<*>).size))
                                }
                            }
                            // Moves the baseline, so a long swipe advances one step per 200px.
                            d.lastTouchX = event.getX()
                        }
                    }
                } else {
                    event.getX()
                    d.lastTouchX = event.getX()
                }
                return true
            }
            3 -> {
                val uu: TapTracker = target as TapTracker;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    val l = SystemClock.uptimeMillis() - uu.lastUpTime
                    // A gap over 300 ms marks the tap as not quick before onTap runs. A negative
                    // gap is treated the same way.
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
