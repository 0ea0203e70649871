/*
 * Calls the backend for the current user, signing in anonymously first when needed, and throws the
 * sign-in failure if that fails. opAction forwards a scene with the device language. keyEvent
 * converts billing events to plain maps, fills in missing version names from the installed package
 * and sends all events in a single keyEvent call.
 */
package qr.barcode.scanner.network

import app.core.ApiResponse
import app.core.BillingKeyEvent
import qr.barcode.scanner.ScannerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.barcode.scanner.auth.AuthManager
import java.util.Locale

internal object ScannerBackend {

    suspend fun opAction(scene: String): Map<String, Any?> = withContext(Dispatchers.IO) {
        // getOrThrow rethrows a failed sign-in, so no request is made without a uid.
        val uid = AuthManager.signInAnonymouslyIfNeeded().getOrThrow().uid
        // Only the language code is sent, for example "en" for an English (US) locale.
        val locale = Locale.getDefault().language
        FirebaseCallableApi.callOpAction(uid, "all.qrcodescanner.barcode.qrcode.scanner", scene, locale)
    }

    suspend fun keyEvent(events: List<BillingKeyEvent>): ApiResponse = withContext(Dispatchers.IO) {
        val uid = AuthManager.signInAnonymouslyIfNeeded().getOrThrow().uid
        val eventsJson = events.map { event ->
            // Fall back to the app-wide instance id when the event carries none
            val appInstanceId = event.firebaseAppInstanceId?.trim()?.takeIf { it.isNotEmpty() }
            // A whitespace-only id counts as absent, and a present id is trimmed and passed to
            // withFirebaseAppInstanceId.
            val enriched = if (appInstanceId != null) BillingKeyEvent.withFirebaseAppInstanceId(event, appInstanceId) else event
            // When the event's versionName is blank, the installed app's versionName is used
            // instead, and any exception while reading it leaves the key out.
            val versionName = enriched.versionName?.trim()?.takeIf { it.isNotEmpty() }
                ?: runCatching {
                    val ctx = ScannerApp.instance
                    ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
            val map = mutableMapOf<String, Any?>(
                "eventName" to enriched.eventName,
                "clientEventId" to enriched.clientEventId,
                "clientTimeMs" to enriched.clientTimeMs,
            )
            // Optional fields are added only when present, while extra is always included, even
            // when null.
            if (versionName != null) map["versionName"] = versionName
            if (enriched.firebaseAppInstanceId != null) map["firebaseAppInstanceId"] = enriched.firebaseAppInstanceId
            map["extra"] = enriched.extra
            map
        }
        FirebaseCallableApi.callApi2("keyEvent", mapOf(
            "uid" to uid,
            "packageName" to "all.qrcodescanner.barcode.qrcode.scanner",
            "events" to eventsJson,
        ))
    }

}
