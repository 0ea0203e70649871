/*
 * Runs one deferred splash action on its activity. Kind 0 calls tryLaunch, and every other value,
 * not only 1 and 2, calls startExitAnimation.
 */
package app.core

import qr.barcode.scanner.activity.SplashActivity

/**
 * Posted work of the splash screen: kind 0 tries the launch once the wait is over; kinds 1 (enter
 * animation done) and 2 (window focus gained) try to start the exit animation.
 */
class SplashRunnable(val activity: SplashActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.tryLaunch()
            else -> activity.startExitAnimation()
        }
    }
}
