package app.core

import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import pixie.remote.push.FirebasePushUtil
import pixie.remote.push.PushData

/**
 * Shows the push snackbar, sets [timeoutFlag] and reports the show together with the time
 * elapsed since [overlayCreationStartTime].
 *
 * @property timeoutFlag Set to true when this task runs
 * @property activity FragmentActivity the snackbar is shown in
 * @property pushData Firebase push data to display
 * @property overlayCreationStartTime Timestamp the reported elapsed time is measured from
 */
class PushSnackbarTask(
    val timeoutFlag: Ref.BooleanRef,
    val activity: FragmentActivity,
    val pushData: PushData.FirebaseInAppPushData,
    val overlayCreationStartTime: Long,
) : Runnable {

    override fun run() {
        try {
            // Mark that this task has run
            timeoutFlag.element = true

            // Show push snackbar
            PushSnackbarHelper.show(activity, pushData)

            // Time between overlay creation start and show
            val showTime = System.currentTimeMillis()
            // Milliseconds from overlay creation to display; e.g. a start of 1000 and a show at
            // 3500 give 2500.
            val dateline = showTime - overlayCreationStartTime

            // Report the push as shown, with the elapsed time
            FirebasePushUtil.reportPushShow("pic_timeout_snackbar", dateline, pushData)
        } catch (e: Exception) {
            // Failures are logged and recorded rather than rethrown, so the task never crashes the
            // thread that runs it.
            FirebaseCrashlytics.getInstance().log("Failed to show push snackbar")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
