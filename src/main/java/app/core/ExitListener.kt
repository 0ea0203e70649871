/*
 * Handles the splash screen's exit callback by removing the splash view at once, with no custom
 * exit animation. The activity is held but is not read in the callback.
 */
package app.core

import android.os.Build
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.annotation.RequiresApi
import qr.barcode.scanner.activity.SplashActivity

/**
 * Exit of the system splash screen (API 31+): its view is removed at once, so the splash screen's
 * own icon and its exit animation take over.
 */
@RequiresApi(Build.VERSION_CODES.S)
class ExitListener(val activity: SplashActivity) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        view.remove()
    }
}
