/*
 * Wraps a no-argument callback as a Runnable; run ignores the view and calls onEnd once each time
 * it runs.
 */
package app.core

import android.view.View

/**
 * Posted on a view to run a completion callback after its next layout pass.
 */
class EndCallbackRunnable(val view: View, val onEnd: () -> Unit) : Runnable {
    override fun run() {
        onEnd()
    }
}
