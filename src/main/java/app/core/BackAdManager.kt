/*
 * Constructing it starts the ad request at once, so the ad has from creation until the back press
 * to load.
 */
package app.core

import android.app.Activity

/**
 * Back-press ad of a screen: the slot's ad is requested up front; show() plays it when one is
 * ready (and the user is not premium), then runs onFinish, which leaves the screen.
 */
class BackAdManager(
    private val activity: Activity,
    private val slot: String,
    private val onFinish: () -> Unit,
) {
    init {
        AdManager.getSlot(activity, slot).load(activity)
    }

    fun show() {
        val ad = AdManager.getSlot(activity, slot).readyAd
        if (ad != null && !Billing.isPremium()) {
            ad.showAd(activity)
        }
        // onFinish runs in every case: after a shown ad, with no ready ad, or for a premium user.
        onFinish()
    }
}
