package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/**
 * ChatContainer's duration effect (written from its caller): when the chat leaves the screen, the time
 * spent in it since startTime is logged for the object's category.
 */
class ExploreDurationEffect(
    private val map: Map<*, *>,
    private val startTime: Long,
    private val recognizeObject: RecognizeObject,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        Analytics3.logEvent(
            "result_page_deep_explore_duration",
            mapOf("category" to recognizeObject.category, "duration" to (System.currentTimeMillis() - startTime) / 1000),
        )
    }
}
