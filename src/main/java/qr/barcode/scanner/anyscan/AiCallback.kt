package qr.barcode.scanner.anyscan

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Failure handler of the old detail page's loading coroutine: the error is reported and the page
 * shows its error view, whose retry button loads again.
 */
class AiCallback(
    private val activity: AnyscanDetailOldActivity,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        activity.runOnUiThread { activity.setErrorVisible(true) }
    }
}
