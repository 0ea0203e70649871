package app.core

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import qr.barcode.scanner.camerax.CameraFragment

/**
 * Camera-screen actions without arguments: kind 0 gives the screen's frame-analysis view model,
 * kind 1 opens the system image picker for a gallery scan, kind 2 (a tap on the detected object's
 * bounds) captures a photo cropped to that object.
 */
class CameraAction(private val fragment: CameraFragment, private val kind: Int) : Supplier {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ViewModelProvider(fragment)[FrameAnalyzer::class.java]
            1 -> {
                val intent = Intent(Intent.ACTION_PICK).setType("image/*")
                fragment.galleryLauncher.launch(intent)
                Unit
            }
            else -> {
                fragment.takePicture(true)
                Unit
            }
        }
    }
}
