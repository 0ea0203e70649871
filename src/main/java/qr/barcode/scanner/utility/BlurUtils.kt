/*
 * Blurs bitmaps with the shared RenderScript blur intrinsic. createBlurBitmap copies and
 * downscales a bitmap, then blur runs repeated passes off the main thread and writes the result
 * back into that same bitmap. blur needs initBlurOnCreate to have filled BlurHolder first;
 * otherwise it returns the bitmap unchanged.
 */
package qr.barcode.scanner.utility

import android.graphics.Bitmap
import android.renderscript.Allocation
import app.core.BlurHolder
import app.core.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.time.measureTimedValue

suspend fun blur(bitmap: Bitmap, radius: Int, repeatTimes: Int, maxTimeCost: Long): Bitmap =
    withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        val rs = BlurHolder.renderScript
        val blurScript = BlurHolder.blurScript
        if (rs != null && blurScript != null) {
            var input: Allocation = Allocation.createFromBitmap(rs, bitmap)
            var output: Allocation = Allocation.createTyped(rs, input.type)
            // The radius is clamped to at most 25, the intrinsic's upper limit.
            blurScript.setRadius(radius.coerceIn(0, 25).toFloat())
            for (i in 0 until repeatTimes) {
                ensureActive()
                blurScript.setInput(input)
                blurScript.forEach(output)
                val duration = System.currentTimeMillis() - startTime
                // The first pass always completes; later passes stop once total elapsed time
                // exceeds maxTimeCost.
                if (duration > maxTimeCost && i > 0) {
                    // Leaving before the swap keeps the newest pass in output, so input, copied
                    // back below, holds the previous pass.
                    break
                }
                // Swapping makes this pass's output the next pass's input.
                val temp = input
                input = output
                output = temp
            }
            input.copyTo(bitmap)
            // Releases the allocations of this call; the shared RenderScript context is kept.
            input.destroy()
            output.destroy()
        }
        bitmap
    }

suspend fun Bitmap.createBlurBitmap() = withContext(Dispatchers.Default) {
    val (result, elapsed) = measureTimedValue {
        @Suppress("NAME_SHADOWING") var blurBitmap = this@createBlurBitmap.copy(config!!, true)
        val widthRatio = width / 1280
        val heightRatio = height / 1280
        // Very large bitmaps are scaled down harder
        val size = if ((if (widthRatio < heightRatio) heightRatio else widthRatio) <= 4) 2 else 4
        blurBitmap = BitmapUtils.downscaleToFit(blurBitmap, 1280, 1280, size)
        if (!blurBitmap.isRecycled) {
            blurBitmap = blur(blurBitmap, 25, 3, 150)
        }
        blurBitmap
    }
    // The measured time is read but not used further
    elapsed.inWholeMilliseconds
    result
}
