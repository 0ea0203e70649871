/*
 * Handles a click on a welcome page by logging how long the page was shown, then moving the pager
 * on or, on the last page, ending the welcome. The time is measured from the start time shared
 * with WelcomeActivity and reset on every click. The last-page path saves the shown flag and first
 * start time, logs the install source, adds Crashlytics detail for VIP users, reports the first
 * start and calls finishWelcome.
 */
package qr.barcode.scanner.anyscan.welcome

import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import pixie.ai.network.AiLoader
import app.core.Analytics3
import qr.barcode.scanner.ScannerApp
import app.core.Billing
import kotlinx.coroutines.launch
import app.core.PrefsCache
import app.core.ScannerPrefs
import app.core.InstallReferrerReader

class WelcomePageClickAction(
    private val startTime: Ref.LongRef,
    private val activity: WelcomeActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Time spent on the page, rounded up to 100 ms and capped at 30 s
        val stayDuration = System.currentTimeMillis() - startTime.element
        // Rounds up to 100 ms: 1234 ms gives 1300, 30000 ms or more gives 30000, and zero or
        // negative gives 0.
        val roundedDuration = if (stayDuration > 0) {
            val maxThreshold = 30 * 1000
            if (stayDuration < maxThreshold) {
                ((stayDuration + 99) / 100L) * 100L
            } else {
                ((maxThreshold + 99) / 100L) * 100L
            }
        } else {
            0L
        }

        Analytics3.logEventWithParams(
            "welcome_page_click_$position",
            mapOf("duration" to roundedDuration.toInt())
        )

        startTime.element = System.currentTimeMillis()

        val lastIndex = activity.adapter.items.size - 1
        // Positions before the last move on without animation; the last one, or any beyond it,
        // falls through.
        if (position < lastIndex) {
            activity.binding.viewPager.setCurrentItem(position + 1, false)
            return
        }

        val prefs = PrefsCache.getInstance("")

        prefs.prefs.edit().putBoolean("has_shown_welcome", true).apply()
        ScannerPrefs.putLongPref(ScannerApp.instance, "first_app_start", System.currentTimeMillis(), true)

        // The install source (installing and originating package), known from Android 11 on; null
        // before, or when the package manager holds none.
        val source = if (android.os.Build.VERSION.SDK_INT >= 30) runCatching {
            ScannerApp.instance.packageManager.getInstallSourceInfo(ScannerApp.instance.packageName)
        }.getOrNull() else null
        val secure = AiLoader.checkEnv(ScannerApp.instance)

        Analytics3.logEventWithParams(
            "app_first_start",
            mapOf(
                "from" to source?.installingPackageName,
                "origin" to source?.originatingPackageName,
                "secure" to secure
            )
        )

        if (Billing.isVip()) {
            FirebaseCrashlytics.getInstance().apply {
                val token = ScannerPrefs.getStringPref(ScannerApp.instance, "gp_token", "")
                log("purchase_token_present: ${!(token ?: "").isBlank()}")
                log("purchase: ${ScannerPrefs.hasPurchasedAdFree()}")
                log("secure: $secure")
                log("source: $source")
                log("black: ${Billing.isBlack.value}")
                recordException(Exception("first_start_vip"))
            }
        }

        activity.lifecycleScope.launch {
            InstallReferrerReader.reportFirstStart(activity, emptyMap())
        }

        // If the first call fails, it is retried once, and a second failure is thrown.
        kotlin.runCatching {
            activity.finishWelcome()
        }.onFailure {
            activity.finishWelcome()
        }
    }
}
