/*
 * Turns horizontal drags into category changes on the camera fragment's selector. The fragment's
 * lastTouchX holds the drag baseline: a down event sets it, and each move more than 200px from it
 * selects the neighbouring category and resets it. The target must be a CameraFragment with a
 * binding present, or the cast or !! throws.
 */
package app.core

import android.view.MotionEvent
import android.view.View

import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.camerax.feature.CategorySelector

// The camera screen's category swipe (kind 2 of ScreenTouchListener, moved here unchanged but for
// the selector's field names).
class CategorySwipeListener(val target: Any) : View.OnTouchListener {
    /**
     * Always true: the swipe consumes the touch.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Horizontal swipes of more than 200px move the category selection.
                val d: CameraFragment = target as CameraFragment
                val action = event.getAction()
                // A down event only records the start X.
                if (action != MotionEvent.ACTION_DOWN) {
                    // Up, cancel and other actions change nothing and still return true.
                    if (action == MotionEvent.ACTION_MOVE) {
                        // f is measured from the baseline, not from the previous move event, so
                        // small moves add up until they pass the threshold.
                        val f = event.getX() - d.lastTouchX
                        if (Math.abs(f) > 200.0f) {
                            if (f > 0.0f) {
                                val s0 = d.binding!!
                                val m = s0.labelView as CategorySelector;
                                // An empty selector skips the change, which avoids a modulo by
                                // zero; the baseline still moves afterwards.
                                if (!(m.allCategories as Collection<*>).isEmpty()) {
                                    // A rightward swipe selects the previous category, wrapping
                                    // from first to last: with 4 categories, index 0 becomes 3.
                                    m.selectCategory(((if (m.selectedIndex > 0) m.selectedIndex else m.adapter!!.items.size) - 1))
                                }
                            } else {
                                val s0 = d.binding!!
                                val m = s0.labelView as CategorySelector;
                                if (!(m.allCategories as Collection<*>).isEmpty()) {
                                    // A leftward swipe selects the next category, wrapping: with 4
                                    // categories, index 3 becomes 0.
                                    m.selectCategory(((m.selectedIndex + 1)) % m.adapter!!.items.size)
                                }
                            }
                            // Moves the baseline, so a long swipe advances one step per 200px.
                            d.lastTouchX = event.getX()
                        }
                    }
                } else {
                    d.lastTouchX = event.getX()
                }
                return true
    }
}
