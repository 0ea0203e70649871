/*
 * Holds one shared Canvas and unwraps an AndroidCanvas-backed Canvas2 to its internal canvas.
 */
package app.core

import android.graphics.Canvas

object CanvasUtils {

    val scratchCanvas = Canvas()

    fun Canvas2.toCanvas(): Canvas {
        return (this as AndroidCanvas).internalCanvas
    }
}
