/*
 * The kind fixed at construction picks the action each time the supplier is invoked. Every kind
 * but 0 returns Unit, and any kind above 2 behaves as 3.
 */
package app.core

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.PermissionUtils
import qr.barcode.scanner.camerax.CameraFragment

/**
 * Camera-screen actions without arguments: kind 0 gives the screen's frame-analysis view model,
 * kind 1 opens the system image picker for a gallery scan, kind 2 (a tap on the detected object's
 * bounds) captures a photo cropped to that object, kind 3 (the camera-permission dialog closed)
 * starts the camera if the permission has been granted meanwhile.
 */
class CameraAction(private val fragment: CameraFragment, private val kind: Int) : Supplier {
    override fun invoke(): Any? {
        return when (kind) {
            // The view model is scoped to the fragment, so repeated calls return the same
            // FrameAnalyzer; its fragment field is set again on each call.
            0 -> ViewModelProvider(fragment)[FrameAnalyzer::class.java].also { it.fragment = fragment }
            1 -> {
                val intent = Intent(Intent.ACTION_PICK).setType("image/*")
                fragment.galleryLauncher.launch(intent)
                Unit
            }
            2 -> {
                fragment.takePicture(true)
                Unit
            }
            else -> {
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    CameraPermissionCallback(fragment, false).onGranted()
                }
                Unit
            }
        }
    }
}
