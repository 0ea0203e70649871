/*
 * Counts each ad that either splash slot delivers. The count lives in an IntRef, so every call
 * raises the same number. The activity's adLoaded flag makes this callback call tryLaunch at most
 * once.
 */
package app.core

import kotlin.jvm.internal.Ref
import qr.barcode.scanner.activity.SplashActivity

/**
 * Called with an ad once a slot has loaded one. Kind 7 serves the splash screen, which loads the
 * open-ad and switch-ad slots with one callback: the first ad marks the splash as having an ad and
 * tries the launch; count holds the number of ads loaded.
 */
class AdCallback(val kind: Int, val activity: SplashActivity, val count: Ref.IntRef) : (AdAdapter) -> Unit {
    override fun invoke(ad: AdAdapter) {
        // Any kind other than 7 does nothing.
        when (kind) {
            7 -> {
                count.element++
                if (!activity.adLoaded) {
                    activity.adLoaded = true
                    activity.tryLaunch()
                }
            }
        }
    }
}
