/*
 * Holds App Check token state for the process. configureProvider installs either a debug or a Play
 * Integrity provider. fetchTokenWithTimeout waits for a token under a time limit and returns an
 * empty string on any failure other than cancellation of the caller. Each outcome goes through
 * recordEvent into recordState, which stores a TokenSnapshot and notifies the listener.
 * currentSnapshot reads that snapshot and reports it as expired once the last token's expiry has
 * passed. Every field written here is volatile, so readers on other threads see the latest write.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.text.Regex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

import app.ai.functions.awaitToken
import app.ai.functions.fetchToken
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

object TokenStore {
    /**
     * Set by configureProvider to debug or play_integrity and copied into every snapshot that
     * recordState builds; it stays unknown until a provider is installed.
     */
    @Volatile
    var providerName: String = "unknown"

    var debugEnabled: Boolean = false

    /**
     * Called with each new snapshot after lastState has been replaced; any exception it throws is
     * swallowed by recordState.
     */
    @Volatile
    var listener: DispatchingFunction1? = null

    /**
     * Expiry of the last fetched token in wall-clock milliseconds, compared by currentSnapshot
     * with System.currentTimeMillis; the initial 0 counts as already expired.
     */
    @Volatile
    var tokenExpiry: Long = 0L

    /**
     * Matches exactly three non-empty segments of letters, digits, underscore or hyphen joined by
     * dots, with nothing before or after.
     */
    val identifierPattern: Regex = Regex("^[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+$")

    /**
     * Replaced as a whole object by recordState rather than changed in place, so readers get one
     * consistent snapshot.
     */
    @Volatile
    var lastState: TokenSnapshot = TokenSnapshot("unknown", "none", 0L, "unknown", "provider_init", 0L)

    val stateFlow: TokenRefreshGuard = TokenRefreshGuard(fetchToken, ErrorCallback(0))
  
    /**
     * Returns the token text, or an empty string when the token is blank, the time limit passes or
     * waiting fails; only cancellation of the caller is rethrown. Each recorded duration is
     * measured on the monotonic clock from startElapsed.
     */
    suspend fun fetchTokenWithTimeout(timeoutMs: Long, source: String): String {
        val startElapsed: Long = SystemClock.elapsedRealtime()
        try {
            val result: AppCheckToken = withTimeout(timeoutMs, awaitToken) as AppCheckToken
            // The expiry is stored before the blank check, so even an empty token updates
            // tokenExpiry.
            tokenExpiry = result.expireTimeMillis
            val token: String = result.token
            if (token.isBlank()) {
                // Flag 48 has bit 16 set, so recordEvent stores no failure object here.
                recordEvent("error", "empty_token", SystemClock.elapsedRealtime() - startElapsed, source, null, 48)
                return ""
            }
            recordEvent("token_available", "none", SystemClock.elapsedRealtime() - startElapsed, source, null, 48)
            return token
        } catch (e: TimeoutCancellationException) {
            // If the caller's coroutine is still active, the exception came from this withTimeout,
            // so it is recorded as a timeout and swallowed; otherwise the caller itself was
            // cancelled and the exception is rethrown.
            if (coroutineContext.isActive) {
                // Flag 32 lacks bit 16, so the classified failure is kept on the snapshot.
                recordEvent("timeout", "timeout", SystemClock.elapsedRealtime() - startElapsed, source, ErrorUtils.fromException(e), 32)
                return ""
            }
            recordEvent("cancelled", "cancelled", SystemClock.elapsedRealtime() - startElapsed, source, null, 48)
            throw e
        } catch (e2: CancellationException) {
            recordEvent("cancelled", "cancelled", SystemClock.elapsedRealtime() - startElapsed, source, null, 48)
            throw e2
        } catch (e3: Exception) {
            // Any other failure is classified, recorded with its code as the state, and turned
            // into an empty result.
            val classify: AppCheckFailure = ErrorUtils.fromException(e3)
            recordEvent("error", classify.code, SystemClock.elapsedRealtime() - startElapsed, source, classify, 32)
            return ""
        }
    }

    /**
     * Reads lastState and tokenExpiry once each, then returns a copy marked token_expired when the
     * snapshot says a token is available but the expiry is at or before now. For example, expiry
     * 1000 with now 1000 gives the expired copy, while now 999 returns the stored snapshot. The
     * copy keeps duration, provider, stage, recorded time, failure and attempt.
     */
    fun currentSnapshot(): TokenSnapshot {
        val snapshot: TokenSnapshot = lastState
        val expiry: Long = tokenExpiry
        val now: Long = System.currentTimeMillis()
        if (snapshot.status == "token_available" && expiry <= now) {
            val expired: TokenSnapshot = TokenSnapshot("unknown", "token_expired", snapshot.durationMs, snapshot.provider, snapshot.stage, snapshot.recordedAt)
            expired.failure = snapshot.failure
            expired.attempt = snapshot.attempt
            return expired
        }
        return snapshot
    }
  
    /**
     * Negative durations are clamped to 0, and the provider name and elapsed-realtime time are
     * added. failure and attempt are set before the snapshot is published, so the listener and
     * later readers only see it complete.
     */
    fun recordState(detail: String, state: String, duration: Long, source: String, type: AppCheckFailure?, flags: Int) {
        val snapshot = TokenSnapshot(detail, state, if (duration < 0L) 0L else duration, providerName, source, SystemClock.elapsedRealtime())
        snapshot.failure = type
        snapshot.attempt = flags
        lastState = snapshot
        // A throwing listener cannot break the caller; the error is caught here after lastState
        // has already changed.
        runCatching {
            listener?.invoke(snapshot)
        }
    }

    /**
     * Drops the failure when bit 16 of flags is set, and passes 0 as the attempt. For example,
     * flags 48 clears type and flags 32 keeps it.
     */
    fun recordEvent(detail: String, state: String, duration: Long, source: String, type: AppCheckFailure?, flags: Int) {
        recordState(detail, state, duration, source, if ((flags and 16) != 0) null else type, 0)
    }
  
    /**
     * Installs one provider factory per call. The debug factory is used when the manifest carries
     * a non-empty app_check_debug_token and the installer is not the Play Store; otherwise Play
     * Integrity is used. Token auto-refresh follows the app's data-collection default.
     */
    fun configureProvider() {
        val appCheck = FirebaseAppCheck.getInstance()
        val app: FirebaseApp = FirebaseApp.getInstance()
        val context: Context = app.applicationContext
        // Any failure while reading the install source falls back to two empty names, which counts
        // as a non-Play install.
        val installer: Pair<String, String> = try {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName
            // API 31 and above read InstallSourceInfo; older versions use the installer package
            // name and have no originating package.
            if (Build.VERSION.SDK_INT >= 31) {
                val installSourceInfo: InstallSourceInfo = packageManager.getInstallSourceInfo(packageName)
                Pair(installSourceInfo.installingPackageName ?: "", installSourceInfo.originatingPackageName ?: "")
            } else {
                Pair(packageManager.getInstallerPackageName(packageName) ?: "", "")
            }
        } catch (e: Exception) {
            Pair("", "")
        }
        // Only the installing package decides this; an unknown installer is treated as not Play.
        val isPlayStoreInstall: Boolean = installer.first == "com.android.vending"
        // Missing metadata, a missing key or a lookup error all yield null, which leads to Play
        // Integrity.
        val debugToken: String? = try {
            val instance: FirebaseApp = FirebaseApp.getInstance()
            val appContext: Context = instance.applicationContext
            val applicationInfo: ApplicationInfo = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            val metaData: Bundle? = applicationInfo.metaData
            if (metaData != null) {
                metaData.getString("app_check_debug_token")
            } else {
                null
            }
        } catch (unused: Exception) {
            Log.e("tok", "Failed to read App Check provider metadata")
            null
        }
        // The manifest debug token is only used for installs that did not come from the Play Store.
        if (debugToken != null && debugToken.length != 0 && !isPlayStoreInstall) {
            val instance2: FirebaseApp = FirebaseApp.getInstance()
            val contextA: Context = instance2.applicationContext
            val persistenceKey: String = FirebaseApp.getInstance().persistenceKey
            Preconditions.checkNotNull(contextA)
            Preconditions.checkNotEmpty(persistenceKey)
            // The token is written under the debug store's preference name, keyed by the app's
            // persistence key, before the debug factory is installed. apply updates the in-memory
            // preferences at once and writes them to disk in the background.
            contextA.getSharedPreferences("com.google.firebase.appcheck.debug.store.$persistenceKey", 0).edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", debugToken).apply()
            val autoRefresh: Boolean = app.isDataCollectionDefaultEnabled
            appCheck.installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance(), autoRefresh)
            providerName = "debug"
            // Returning here keeps the Play Integrity factory from being installed over the debug
            // one.
            return
        }
        val autoRefresh2: Boolean = app.isDataCollectionDefaultEnabled
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance(), autoRefresh2)
        providerName = "play_integrity"
    }

}
