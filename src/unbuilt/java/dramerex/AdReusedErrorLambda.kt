/*
 * Reports a show failure to the AdShowHandler with the AD_REUSED error code and a message saying
 * the ad was already shown.
 */
package dramerex

import app.core.ShowFailure
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

class AdReusedErrorLambda(
    private val adHolder: AdShowHandler,
) {
    suspend operator fun invoke() {
        adHolder.dispatchError(
            ShowFailure(
                FullScreenContentError.ErrorCode.AD_REUSED,
                "This ad has already been shown.",
            ),
        )
    }
}
