/*
 * Sends one request through a Firebase callable worker and turns the reply into a PlanResponse
 * holding a JSON body string and a plan id. Each call gets a fresh request id and reads an
 * optional attempt id from the coroutine context, and both tag the diagnostics events. Those
 * events are a start event, then response_received, cancelled or error with the elapsed time.
 * Before the call it may prefetch a token through TokenStore.fetcher. Any failure other than
 * cancellation is rethrown as a CallableException, with its code mapped from the Firebase code or,
 * for other exceptions, from App Check details and RetryPolicy.
 */
package qr.barcode.scanner.network

import android.os.SystemClock
import app.core.AttemptId
import app.core.PlanResponse
import app.core.RetryPolicy
import app.core.TokenStore
import com.google.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import pixie.ai.network.AppCheckTokenException
import java.util.concurrent.CancellationException

internal suspend fun callApiBody(method: String, data: Map<String, Any?>): PlanResponse {
    val requestId = AiDiagnostics.newRequestId()
    // Null when the context has no AttemptId element; baseCommonData is then empty and no
    // attempt_id is logged.
    val attemptId = currentCoroutineContext()[AttemptId]?.id
    val startedAt = SystemClock.elapsedRealtime()
    val baseCommonData = attemptId?.let { mapOf("attempt_id" to it) }.orEmpty()
    AiDiagnostics.logEvent(
        operation = "ai_callable",
        requestId = requestId,
        method = method,
        status = "start",
        commonData = baseCommonData
    )

    try {
        // Prefetch for these methods, except when identifying a QR code.
        val content = data["content"] as? Map<*, *>
        val category = content?.get("category") as? String
        // Example: method "identify" with category "QRCode" lowercases to "qrcode", so this is
        // true and the prefetch is skipped; a null category or the method "plan" makes it false.
        val isCatalogBacked = method == "identify" &&
            category?.lowercase() == "qrcode"
        if (method in listOf("identify", "deepExplore", "plan") && !isCatalogBacked) {
            TokenStore.fetcher.prefetch()
        }

        // runCatching stops a failure while building the metadata from failing the request; the
        // envelope then carries an empty map instead.
        val envelope = hashMapOf(
            "method" to method,
            "data" to data,
            "clientDiagnostics" to runCatching { AiDiagnostics.buildRequestMetadata(requestId, attemptId) }.getOrElse { emptyMap<String, Any?>() }
        )
        val response = FirebaseCallableApi.worker.call(envelope).await()
        val result = response.data as? Map<*, *>

        // A missing or non-string planId becomes "", which is also what gets logged as responseId.
        val planId = result?.get("planId") as? String ?: ""
        val payloadObj = result?.get("data")
        // A string payload passes through unchanged and a map payload is serialized to JSON. Any
        // other or missing payload falls back to serializing the whole result map, or an empty map
        // when the reply is not a map.
        val bodyString = when (payloadObj) {
            is String -> payloadObj
            is Map<*, *> -> JSONObject(payloadObj).toString()
            else -> JSONObject(result ?: mapOf<String, Any?>()).toString()
        }
        AiDiagnostics.logEvent(
            operation = "ai_callable",
            requestId = requestId,
            method = method,
            status = "response_received",
            elapsedMs = SystemClock.elapsedRealtime() - startedAt,
            responseId = planId,
            commonData = baseCommonData
        )
        return PlanResponse(bodyString, planId)

    } catch (e: CancellationException) {
        // This handler comes before the generic Exception handler, so cancellation is rethrown
        // unchanged rather than wrapped in a CallableException.
        AiDiagnostics.logEvent(
            operation = "ai_callable",
            requestId = requestId,
            method = method,
            status = "cancelled",
            elapsedMs = SystemClock.elapsedRealtime() - startedAt,
            throwable = e,
            commonData = baseCommonData
        )
        throw e
    } catch (e: FirebaseFunctionsException) {
        // The error event adds callable_code, the lowercased enum name, e.g. "resource_exhausted".
        AiDiagnostics.logEvent(
            operation = "ai_callable",
            requestId = requestId,
            method = method,
            status = "error",
            elapsedMs = SystemClock.elapsedRealtime() - startedAt,
            throwable = e,
            commonData = baseCommonData + ("callable_code" to e.code.name.lowercase())
        )
        // Each Firebase code maps to the CallableErrorCode of the same name, and any code not
        // listed falls back to UNKNOWN.
        val callableErrorCode = when (e.code) {
            FirebaseFunctionsException.Code.CANCELLED -> CallableErrorCode.CANCELLED
            FirebaseFunctionsException.Code.UNKNOWN -> CallableErrorCode.UNKNOWN
            FirebaseFunctionsException.Code.INVALID_ARGUMENT -> CallableErrorCode.INVALID_ARGUMENT
            FirebaseFunctionsException.Code.DEADLINE_EXCEEDED -> CallableErrorCode.DEADLINE_EXCEEDED
            FirebaseFunctionsException.Code.NOT_FOUND -> CallableErrorCode.NOT_FOUND
            FirebaseFunctionsException.Code.ALREADY_EXISTS -> CallableErrorCode.ALREADY_EXISTS
            FirebaseFunctionsException.Code.PERMISSION_DENIED -> CallableErrorCode.PERMISSION_DENIED
            FirebaseFunctionsException.Code.RESOURCE_EXHAUSTED -> CallableErrorCode.RESOURCE_EXHAUSTED
            FirebaseFunctionsException.Code.FAILED_PRECONDITION -> CallableErrorCode.FAILED_PRECONDITION
            FirebaseFunctionsException.Code.ABORTED -> CallableErrorCode.ABORTED
            FirebaseFunctionsException.Code.OUT_OF_RANGE -> CallableErrorCode.OUT_OF_RANGE
            FirebaseFunctionsException.Code.UNIMPLEMENTED -> CallableErrorCode.UNIMPLEMENTED
            FirebaseFunctionsException.Code.INTERNAL -> CallableErrorCode.INTERNAL
            FirebaseFunctionsException.Code.UNAVAILABLE -> CallableErrorCode.UNAVAILABLE
            FirebaseFunctionsException.Code.DATA_LOSS -> CallableErrorCode.DATA_LOSS
            FirebaseFunctionsException.Code.UNAUTHENTICATED -> CallableErrorCode.UNAUTHENTICATED
            FirebaseFunctionsException.Code.OK -> CallableErrorCode.OK
            else -> CallableErrorCode.UNKNOWN
        }
        throw CallableException(
            code = callableErrorCode,
            message = e.message,
            cause = e
        )
    } catch (e: Exception) {
        AiDiagnostics.logEvent(
            operation = "ai_callable",
            requestId = requestId,
            method = method,
            status = "error",
            elapsedMs = SystemClock.elapsedRealtime() - startedAt,
            throwable = e,
            commonData = baseCommonData
        )
        // Branches are checked in order. An App Check timeout maps to DEADLINE_EXCEEDED, a
        // retryable App Check failure to UNAVAILABLE, and any other App Check failure to
        // UNAUTHENTICATED. Other exceptions map to UNAVAILABLE when RetryPolicy deems them
        // retryable, and to UNKNOWN otherwise.
        val callableErrorCode = when {
            e is AppCheckTokenException && e.details().code == "timeout" -> CallableErrorCode.DEADLINE_EXCEEDED
            e is AppCheckTokenException && e.details().retryable -> CallableErrorCode.UNAVAILABLE
            e !is AppCheckTokenException && RetryPolicy.isRetryable(e) -> CallableErrorCode.UNAVAILABLE
            e !is AppCheckTokenException -> CallableErrorCode.UNKNOWN
            else -> CallableErrorCode.UNAUTHENTICATED
        }
        // The original exception is kept as the cause and its message is reused, so callers can
        // still inspect the underlying failure.
        throw CallableException(
            code = callableErrorCode,
            message = e.message,
            cause = e
        )
    }
}
