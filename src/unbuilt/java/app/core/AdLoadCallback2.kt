package app.core

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Callback for an ad load: success, failure with the load error, and a suspending step that turns
 * the loaded ad, possibly null, into a result.
 */
abstract class AdLoadCallback2<T> {
    abstract fun onAdLoaded()

    /** Called when the ad fails to load.  */
    abstract fun onAdFailedToLoad(loadAdError: LoadAdError)

    /** Called when ad result  */
    abstract suspend fun onAdResult(ad: LoadedAd?): T?
}
