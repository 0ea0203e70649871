/*
 * Both fields start null, and @JvmField exposes them to Java as plain static fields, so callers
 * must check them before use.
 */
package app.core

import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * The RenderScript context and blur script shared by the blur helpers (set up by
 * initBlurOnCreate; while unset, blurring leaves the bitmap as it is).
 */
object BlurHolder {
    @JvmField
    var renderScript: RenderScript? = null
    @JvmField
    var blurScript: ScriptIntrinsicBlur? = null
}
