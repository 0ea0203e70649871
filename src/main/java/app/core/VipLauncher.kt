/*
 * Builds the VipActivity intent with its two extras and starts it from any context.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import qr.barcode.scanner.activity.VipActivity

/**
 * Opens the VIP (paywall) screen; from names the entry for its analytics, and openCamera asks it
 * to start the camera once it closes.
 */
object VipLauncher {
    @JvmStatic
    fun open(context: Context, from: String, openCamera: Boolean) {
        val intent = Intent(context, VipActivity::class.java)
        intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from)
        intent.putExtra("openCameraAfterFinish", openCamera)
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
