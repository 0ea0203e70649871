/*
 * Because the time of the last click lives in a shared Ref.LongRef, several listeners given the
 * same ref are throttled together.
 */
package app.core

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click listener that passes a click on to [action] only when at least [intervalMillis] have gone
 * by since the last click it passed on (the time is kept in [lastClick]).
 */
class DebouncedClickListener(
    private val lastClick: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: Invokable
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // E.g. with 500 ms and a last pass at 1000, a click at 1400 is dropped and does not move
        // the time, while a click at 1500 passes.
        if (now - lastClick.element < intervalMillis) return
        lastClick.element = now
        action.invoke(v)
    }
}
