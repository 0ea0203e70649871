/*
 * Loads a bundled demo image from assets and feeds it to the recognition handler as a BitmapInput
 * flagged true. If the load yields null, the preview layout is hidden instead.
 */
package qr.barcode.scanner.camerax

import app.core.BitmapInput
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qr.barcode.scanner.extension.loadBitmapFromAssets

suspend fun CameraFragment.startDemoScan() {
    loadBitmapFromAssets("demo/sunflower.webp")?.also {
        recognitionHandler.handleRecognitionData(BitmapInput(it, true))
    } ?: hidePreviewLayout()
}

/** Runs [startDemoScan] in the fragment's lifecycle scope. */
fun CameraFragment.launchDemoScan(): Job = lifecycleScope.launch { startDemoScan() }
