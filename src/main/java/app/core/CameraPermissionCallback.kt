/*
 * Handles the camera permission result for one camera fragment. On grant it records the
 * permission, swaps the progress view for the content panel, then asks for the camera provider
 * asynchronously and binds the camera once the provider is ready. On denial it only posts the
 * explanation task, and only when the request came from the capture button.
 */
package app.core

import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import qr.barcode.scanner.camerax.CameraFragment

/**
 * Result of the camera permission request. When granted the live preview replaces the
 * placeholder and the camera is bound; [fromCapture] tells whether the capture button asked.
 */
class CameraPermissionCallback(private val fragment: CameraFragment, private val fromCapture: Boolean) :
    PermissionUtils.SimpleCallback {
    override fun onGranted() {
        // The flag is set before the view checks, so it is recorded even when the fragment's
        // binding or context is already gone.
        fragment.hasCameraPermission = true
        val binding = fragment.binding ?: return
        binding.contentPanel.visibility = View.VISIBLE
        binding.progressView.visibility = View.GONE
        val context = fragment.context ?: return
        val future = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor after the future completes, so future.get() no
        // longer blocks there and binding happens on the UI thread.
        future.addListener({ fragment.cameraManager.bindCamera(future.get()) }, ContextCompat.getMainExecutor(context))
    }

    /**
     * The placeholder stays. When the capture button asked, the permission dialog explains how to
     * grant the camera in the system settings (CameraTask kind 3).
     */
    override fun onDenied() {
        if (fromCapture) {
            // The task is posted through the title view, so nothing runs when the binding or that
            // view is gone.
            fragment.binding?.titleView?.post(CameraTask(fragment, 3))
        }
    }
}
