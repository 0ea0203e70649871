/*
 * Click listener whose two untyped constructor values must be the CameraFragment and its
 * CameraViewBindings; they are cast on every click. Each click logs an event, then either toggles
 * the torch or asks for the camera permission, depending on the fragment's hasCameraPermission.
 */
package app.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.PermissionUtils
import qr.barcode.scanner.camerax.CameraFragment

/**
 * The camera's torch button (kind 2 of ClickListener2, moved here unchanged).
 */
class TorchClickListener(val first: Any?, val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
                val fragment = first as CameraFragment
                val binding = second as CameraViewBindings
                Analytics3.logEvent("scan_switch_torch")
                // With permission, the torch toggles and the icon tint follows the returned torch
                // state. Without permission, the request count grows and a camera permission
                // request starts instead.
                if (fragment.hasCameraPermission) {
                    // toggleTorch's result is treated as the new torch state: true gives the
                    // highlight tint, and false resets the tint.
                    val torch = fragment.cameraManager.toggleTorch(false)
                    (binding.hintView as ImageView).setImageTintList(
                        ColorStateList.valueOf(if (torch) Color.parseColor("#FFD22E") else -1)
                    )
                } else {
                    // The count goes up before the request starts, so it counts every request
                    // started from this button, whatever the user answers.
                    fragment.permissionRequestCount++
                    val permissions = arrayOf("android.permission.CAMERA")
                    // The request is given its callback before it is started.
                    val request = PermissionUtils.permission(*permissions)
                    request.callback(CameraPermissionCallback(fragment, false))
                    request.request()
                }
    }
}
