/*
 * Creates the RenderScript context and blur intrinsic that blur reads from BlurHolder, on the IO
 * dispatcher.
 */
package qr.barcode.scanner.utility

import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import qr.barcode.scanner.ScannerApp
import app.core.BlurHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initBlurOnCreate() {
    withContext(Dispatchers.IO) {
        // The RenderScript context and blur script are created only once
        if (BlurHolder.renderScript == null) {
            val script = RenderScript.create(ScannerApp.instance)
            BlurHolder.renderScript = script
            // The intrinsic works on four 8-bit channels per pixel, matching RGBA bitmap
            // allocations.
            BlurHolder.blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
        }
    }
}
