/*
 * Callback that shows the fragment's preview layout each time it is invoked.
 */
package qr.barcode.scanner.camerax

class CameraFragmentOnViewCreated6(private val receiver: CameraFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.showPreviewLayout()
    }
}
