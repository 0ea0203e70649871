package qr.barcode.scanner.camerax

import app.core.RecognitionInput
import qr.barcode.scanner.camerax.anyscan.RecognitionHandler

/**
 * Adapter that forwards each recognition input straight to the handler.
 */
class CameraFragmentOnViewCreated7(private val receiver: RecognitionHandler) :
    Function1<RecognitionInput, Unit> {
    override fun invoke(p1: RecognitionInput) {
        receiver.handleRecognitionData(p1)
    }
}
