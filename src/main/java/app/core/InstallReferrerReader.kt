/*
 * Gathers install-source and install-referrer data on first start, turns it into analytics events
 * and user properties, and returns the parsed referrer. reportFirstStart drives the flow: it reads
 * the installer package names through readInstallSources, then suspends in readReferrer, which
 * waits up to 2000 ms for the referrer service and turns timeouts and other caught failures into a
 * status of "timeout" or "error" rather than throwing. The referrer string is split into a decoded
 * key/value map, which feeds both the filtered tracking parameters and the user properties. The
 * same event name is logged twice, once with a map and once with a Bundle.
 */
package app.core

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object InstallReferrerReader {

    /**
     * Only referrer keys in this set reach the Bundle event; any other key stays in the returned
     * map and in the raw installReferrer field but is dropped from the tracking parameters.
     */
    private val trackingParams = setOf(
        "utm_source",
        "utm_medium",
        "utm_campaign",
        "utm_term",
        "utm_content",
        "gclid",
        "gbraid",
        "wbraid",
        "dclid",
        "aclid",
        "fbclid",
        "msclkid",
        "ttclid",
        "click_id",
        "clickid"
    )

    /**
     * Must run in a coroutine and can suspend for about 2000 ms while the referrer service
     * connects. The returned FirstStartResult carries the decoded referrer map, the full
     * first-start field map and the referrer status string.
     */
    suspend fun reportFirstStart(
        context: Context, baseEventFields: Map<String, Any?>
    ): FirstStartResult {
        val appContext = context.applicationContext
        val install = readInstallSources(appContext)
        val result = readReferrer(appContext)
        // A null referrer becomes an empty string so the parsing below works on plain text, while
        // hasInstallReferrer still checks the original nullable value.
        val installReferrer = result.installReferrer ?: ""
        val status = result.status

        // Parses the query-style referrer, e.g. "utm_source=google&utm_medium=cpc&x" gives
        // {utm_source=google, utm_medium=cpc, x=""}. Empty pairs are skipped, and when a key
        // repeats toMap keeps its last value.
        val referrerMap = installReferrer.takeIf { it.isNotBlank() }
            ?.split("&")
            ?.mapNotNull { pair ->
                if (pair.isBlank()) return@mapNotNull null
                val idx = pair.indexOf("=")
                val key = if (idx >= 0) pair.substring(0, idx) else pair
                val value = if (idx >= 0) pair.substring(idx + 1) else ""
                // Decoding turns "+" into a space and %XX escapes into characters; a malformed
                // escape makes URLDecoder throw, so the raw text is kept instead.
                val decodedKey = runCatching {
                    URLDecoder.decode(
                        key, StandardCharsets.UTF_8.name()
                    )
                }.getOrDefault(key)
                // A pair such as "=abc" has an empty key and is dropped, so no entry in the map
                // has a blank key.
                if (decodedKey.isBlank()) return@mapNotNull null
                decodedKey to runCatching {
                    URLDecoder.decode(
                        value, StandardCharsets.UTF_8.name()
                    )
                }.getOrDefault(value)
            }?.toMap() ?: emptyMap()

        // A blank installer name becomes null, so install_store is left out of the analytics
        // params and user properties rather than sent empty.
        val installStore = install.installingPackageName.takeIf { it.isNotBlank() }

        // Optional referrer details are put only when the service returned them, and blank version
        // or error strings are left out.
        val installFields = buildMap<String, Any?> {
            put("packageName", appContext.packageName)
            put("installingPackageName", install.installingPackageName)
            put("originatingPackageName", install.originatingPackageName)
            put("installReferrerStatus", status)
            put(
                "hasInstallReferrer",
                !result.installReferrer.isNullOrBlank()
            )
            result.referrerClickTimestampSec?.let {
                put(
                    "referrerClickTimestampSec", it.toLong()
                )
            }
            result.installBeginTimestampSec?.let {
                put(
                    "installBeginTimestampSec", it.toLong()
                )
            }
            result.referrerClickTimestampServerSec?.let {
                put(
                    "referrerClickTimestampServerSec", it.toLong()
                )
            }
            result.installBeginTimestampServerSec?.let {
                put(
                    "installBeginTimestampServerSec", it.toLong()
                )
            }
            result.installVersion?.takeIf { it.isNotBlank() }
                ?.let { put("installVersion", it) }
            result.googlePlayInstantParam?.let {
                put("googlePlayInstantParam", it)
            }
            result.installReferrerError?.takeIf { it.isNotBlank() }
                ?.let { put("installReferrerError", it) }
        }

        // Later puts overwrite earlier ones: a key in baseEventFields replaces an install field of
        // the same name, and installReferrer is written last, so it wins over a base field with
        // that key.
        val firstStartFields = buildMap<String, Any?> {
            putAll(installFields)
            baseEventFields.forEach { entry ->
                put(entry.key, entry.value)
            }
            installReferrer.takeIf { it.isNotBlank() }?.let { put("installReferrer", it) }
        }

        // Base fields are put after the referrer params, so a caller field such as utm_source
        // replaces the referrer's value.
        val analyticsParams = buildMap<String, Any?> {
            installStore?.let { put("install_store", it) }
            val referrerParams =
                referrerMap.filterKeys { trackingParams.contains(it) }.filterValues { it.isNotBlank() }
            referrerParams.forEach { entry ->
                put(entry.key, entry.value)
            }
            baseEventFields.forEach { entry ->
                put(entry.key, entry.value)
            }
        }

        Analytics3.logEventWithParams("app_first_start", firstStartFields)

        // Null values are skipped and any type other than the listed primitives is stored as its
        // toString(), because a Bundle only takes typed values.
        val bundle = Bundle()
        for ((key, value) in analyticsParams) {
            if (value != null) {
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
        }
        Analytics3.logEventWithParams("app_first_start", bundle)

        // Values are trimmed and cut to 36 characters
        val userProperties = buildMap<String, String> {
            (referrerMap["utm_source"] ?: installStore)?.let { put("source", it.trim().take(36)) }
            referrerMap["utm_medium"]?.let { put("medium", it.trim().take(36)) }
            referrerMap["utm_campaign"]?.let { put("campaign", it.trim().take(36)) }
            installStore?.let { put("install_store", it.trim().take(36)) }
        }
        // Values that are blank after trimming, e.g. a utm_medium of "   ", are not sent as user
        // properties.
        userProperties.filter { (key, value) -> key.isNotBlank() && value.isNotBlank() }
            .forEach { (key, value) -> Analytics3.setUserProperty(key, value) }

        return FirstStartResult(referrerMap, firstStartFields, status)
    }

    /**
     * Any failure is reported to Crashlytics and yields two empty strings, so the caller gets no
     * exception from here.
     */
    private fun readInstallSources(context: Context): InstallSources {
        return try {
            // On SDK 31 and above both installing and originating packages are read; older
            // versions only get the installer name and an empty originating package.
            if (Build.VERSION.SDK_INT >= 31) {
                context.packageManager.getInstallSourceInfo(context.packageName)
                    .let {
                        InstallSources(
                            it.installingPackageName.orEmpty(),
                            it.originatingPackageName.orEmpty()
                        )
                    }
            } else {
                InstallSources(
                    context.packageManager.getInstallerPackageName(context.packageName)
                        .orEmpty(), ""
                )
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            InstallSources("", "")
        }
    }

    /**
     * Bridges the callback-based InstallReferrerClient into a suspend call. The timeout catch has
     * to come before the Throwable catch, since TimeoutCancellationException is itself a Throwable
     * and would otherwise be reported as a plain error.
     */
    private suspend fun readReferrer(context: Context): ReferrerResult {
        val client = InstallReferrerClient.newBuilder(context).build()
        return try {
            val details: ReferrerDetails = withTimeout(2000L) {
                suspendCancellableCoroutine { continuation ->
                    val callback = object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            // Ignores callbacks that arrive after the wait has finished or been
                            // cancelled by the timeout.
                            if (!continuation.isActive) {
                                return
                            }
                            when (responseCode) {
                                // Code 0 is taken as success; reading installReferrer can still
                                // throw, and that exception is passed on through the continuation.
                                0 -> {
                                    try {
                                        val response = client.installReferrer
                                        continuation.resume(response)
                                    } catch (e: Throwable) {
                                        continuation.resumeWithException(e)
                                    }
                                }
                                1 -> continuation.resumeWithException(IllegalStateException("InstallReferrer response code: SERVICE_UNAVAILABLE"))
                                2 -> continuation.resumeWithException(IllegalStateException("InstallReferrer response code: FEATURE_NOT_SUPPORTED"))
                                else -> continuation.resumeWithException(
                                    IllegalStateException("InstallReferrer response code: $responseCode")
                                )
                            }
                        }

                        // A disconnect before any result ends the wait with an error; once the
                        // continuation is no longer active it is ignored.
                        override fun onInstallReferrerServiceDisconnected() {
                            if (continuation.isActive) {
                                continuation.resumeWithException(IllegalStateException("InstallReferrer disconnected"))
                            }
                        }
                    }
                    client.startConnection(callback)
                    // On timeout or outer cancellation the connection is closed here if it had
                    // become ready; the catch blocks below close it again under the same isReady
                    // check.
                    continuation.invokeOnCancellation {
                        if (client.isReady) client.endConnection()
                    }
                }
            }
            ReferrerResult(
                status = "ok",
                installReferrer = details.getInstallReferrer(),
                referrerClickTimestampSec = details.getReferrerClickTimestampSeconds(),
                installBeginTimestampSec = details.getInstallBeginTimestampSeconds(),
                referrerClickTimestampServerSec = details.getReferrerClickTimestampServerSeconds(),
                installBeginTimestampServerSec = details.getInstallBeginTimestampServerSeconds(),
                installVersion = details.getInstallVersion(),
                googlePlayInstantParam = details.getGooglePlayInstantParam()
            )
        } catch (e: TimeoutCancellationException) {
            if (client.isReady) client.endConnection()
            FirebaseCrashlytics.getInstance().recordException(e)
            ReferrerResult(
                status = "timeout",
                installReferrerError = "InstallReferrer timed out after 2000ms"
            )
        } catch (e: Throwable) {
            if (client.isReady) client.endConnection()
            FirebaseCrashlytics.getInstance().recordException(e)
            // The error text is cut to 200 characters; a null message leaves installReferrerError
            // null, which reportFirstStart then omits.
            ReferrerResult(
                status = "error", installReferrerError = e.message?.take(200)
            )
        }
    }
}
