package qr.barcode.scanner.camerax

import app.core.BitmapInput
import qr.barcode.scanner.extension.loadSampleBitmap

suspend fun CameraFragment.startDemoScan() {
    // When no sample bitmap loads, the preview layout is hidden instead of scanning.
    loadSampleBitmap()?.also {
        recognitionHandler.handleRecognitionData(BitmapInput(it, true))
    } ?: hidePreviewLayout()
}
