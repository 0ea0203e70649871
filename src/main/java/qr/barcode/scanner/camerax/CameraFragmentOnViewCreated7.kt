/*
 * Adapts the handler's method to a one-argument function, forwarding each RecognitionData
 * unchanged.
 */
package qr.barcode.scanner.camerax

import app.core.RecognitionData
import qr.barcode.scanner.camerax.anyscan.RecognitionHandler

class CameraFragmentOnViewCreated7(private val receiver: RecognitionHandler) :
    Function1<RecognitionData, Unit> {
    override fun invoke(p1: RecognitionData) {
        receiver.handleRecognitionData(p1)
    }
}
