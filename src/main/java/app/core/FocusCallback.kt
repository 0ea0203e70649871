package app.core

import android.util.Log

/**
 * Result of a centre focus attempt (true when the camera reports focus); kind 0 only logs it.
 */
class FocusCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        Log.d("CameraFocus", "center focus done: $focused")
    }
}
