/*
 * Gates AI features and app entry behind a dialog shown when the remote configuration says the
 * app's installer should be prompted. loadConfig builds a PlayInstallConfig from remote values and
 * forgets earlier decisions whenever that config changes. awaitAiAccess loops through loadConfig,
 * showPrompt and the returned deferred until a decision applies to the current config. showPrompt
 * keeps the pending deferred, requested config and active prompt in shared fields; resolvePrompt,
 * called with the dialog's outcome, clears them and completes the deferred. Only one undecided
 * prompt exists at a time, and callers asking meanwhile get the same deferred.
 */
package qr.barcode.scanner.playinstall

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.CancellationException
import app.core.ActivityTracker
import app.core.Analytics3
import app.core.RemoteConfig
import app.core.PlayInstallConfig
import app.core.PlayInstallDialogFragment
import app.core.PlayInstallPrompt
import qr.barcode.scanner.ScannerApp

object PlayInstallGate {

        private const val PROMPT_TAG = "play_install_prompt"

        private var cachedConfig: PlayInstallConfig? = null

        /**
         * Non-required config the user last allowed; lets later AI requests pass without prompting
         * again until loadConfig sees a different config.
         */
        private var allowedConfig: PlayInstallConfig? = null

        @JvmField
        var appEntryConfig: PlayInstallConfig? = null

        @JvmField
        var requestedConfig: PlayInstallConfig? = null

        @JvmField
        var pendingDecision: CompletableDeferred<Boolean>? = null

        @JvmField
        var activePrompt: PlayInstallPrompt? = null

        /**
         * True only in AppEntry mode, when the installer should be prompted and no app-entry
         * prompt has been shown for this exact config.
         */
        fun isAppEntryGated(context: Context): Boolean {
            val config = loadConfig()
            return config.mode == PlayInstallMode.AppEntry &&
                config.shouldPrompt(getInstallerPackage(context)) &&
                appEntryConfig != config
        }

        @JvmStatic
        fun isAiGated(context: ContextWrapper): Boolean =
            pendingDecision?.isCompleted == false || isAppEntryGated(context)

        /**
         * Runs on the main thread so the shared fields and fragment transactions are touched from
         * one thread.
         */
        suspend fun awaitAiAccess(): Boolean = withContext(Dispatchers.Main.immediate) {
            while (true) {
                val config = loadConfig()
                if (!config.shouldPrompt(getInstallerPackage(ScannerApp.instance))) {
                    return@withContext true
                }
                // A required config ignores any earlier allow and prompts on every call.
                if (!config.required && allowedConfig == config) {
                    return@withContext true
                }

                val activity = ActivityTracker.currentActivity()
                val fragmentActivity = activity as? FragmentActivity
                    ?: return@withContext false
                // Suspends until the activity is resumed, so the dialog is not shown over a paused
                // screen.
                fragmentActivity.lifecycle.withResumed { }

                // The config may have changed while waiting; restart so the prompt matches the
                // current values.
                if (loadConfig() != config) {
                    continue
                }
                val decision = showPrompt(
                    activity = fragmentActivity,
                    config = config,
                    trigger = "before_ai",
                ) ?: break
                // The pending prompt may have been shown for another configuration.
                val promptedConfig = requestedConfig
                if (!decision.await()) {
                    return@withContext false
                }
                // If the config changed during the wait, or the reused prompt was for another
                // config, the allow is not trusted and the loop prompts again.
                if (loadConfig() == config && promptedConfig == config) {
                    return@withContext true
                }
            }
            false
        }

        suspend fun requireAiAccess() {
            if (!awaitAiAccess()) {
                throw CancellationException("AI requires a Google Play installation")
            }
        }

        fun showPrompt(
            activity: FragmentActivity,
            config: PlayInstallConfig,
            trigger: String,
        ): CompletableDeferred<Boolean>? {
            // Reuse a prompt that is still waiting for a decision.
            pendingDecision
                ?.takeIf { !it.isCompleted }
                ?.let { return it }
            // Committing a dialog after state is saved would throw, so no prompt is created.
            if (activity.supportFragmentManager.isStateSaved || activity.isFinishing) {
                return null
            }

            val deferred = CompletableDeferred<Boolean>()
            pendingDecision = deferred
            requestedConfig = config
            val prompt = PlayInstallPrompt(
                id = UUID.randomUUID().toString(),
                config = config,
                trigger = trigger,
                installer = getInstallerPackage(activity),
            )
            val modeAtShow = prompt.config.mode
            activePrompt = prompt

            // Marks the config as shown at once, before any decision, so app entry is gated only
            // once per config.
            if (modeAtShow == PlayInstallMode.AppEntry) {
                appEntryConfig = config
            }
            // An existing dialog with this tag is left in place; the new prompt state still
            // replaces the old one.
            if (activity.supportFragmentManager.findFragmentByTag(PROMPT_TAG) == null) {
                PlayInstallDialogFragment().apply {
                    arguments = bundleOf(
                        "prompt_id" to prompt.id,
                        "mode" to prompt.config.mode.value,
                        "required" to prompt.config.required,
                        "trigger" to prompt.trigger,
                        "installer" to prompt.installer,
                    )
                }.show(activity.supportFragmentManager, PROMPT_TAG)
            }
            logPromptAction(prompt, "shown")
            return deferred
        }

        @JvmStatic
        fun resolvePrompt(prompt: PlayInstallPrompt, allowed: Boolean, action: String) {
            // Ignores outcomes from a dialog whose prompt is no longer the active one.
            if (activePrompt?.id != prompt.id || pendingDecision == null) return
            if (allowed && requestedConfig?.required == false) {
                allowedConfig = requestedConfig
            }
            val decision = if (allowed) "allow" else "block"
            // Logged before activePrompt is cleared, since logPromptEvent drops events for a
            // prompt that is not active.
            logPromptEvent(prompt, action, mapOf("decision" to decision))
            val deferred = pendingDecision
            pendingDecision = null
            activePrompt = null
            // Completed last, so a resumed waiter already sees the cleared fields.
            deferred?.complete(allowed)
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun getInstallerPackage(context: Context): String? =
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager
                        .getInstallSourceInfo(context.packageName)
                        .installingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            }.getOrNull()

        @JvmStatic
        fun loadConfig(): PlayInstallConfig {
            val config = PlayInstallConfig.fromPreferenceValues(
                modeValue = RemoteConfig.getString("non_play_install_prompt_mode"),
                required = RemoteConfig.getBoolean("non_play_install_prompt_required"),
            )
            // For example, switching required from false to true produces a different config,
            // clearing the earlier allow and the app-entry mark.
            if (cachedConfig != config) {
                cachedConfig = config
                allowedConfig = null
                appEntryConfig = null
            }
            return config
        }

        @JvmStatic
        fun logPromptAction(prompt: PlayInstallPrompt, action: String) {
            logPromptEvent(prompt, action, emptyMap())
        }

        @JvmStatic
        fun logPromptEvent(
            prompt: PlayInstallPrompt,
            action: String,
            extraParams: Map<String, String>,
        ) {
            // Events for a stale or already resolved prompt are not logged.
            if (activePrompt?.id != prompt.id) return
            val installer = prompt.installer
            val params = mapOf(
                "action" to action,
                "prompt_id" to prompt.id,
                "mode" to prompt.config.mode.value,
                "required" to prompt.config.required.toString(),
                "trigger" to prompt.trigger,
                "installer" to (installer?.takeIf { it.isNotBlank() } ?: "unknown").take(100),
                "source_type" to when {
                    installer.isNullOrBlank() -> "unknown"
                    // The Play Store's package name; any other non-blank installer counts as
                    // non-Play.
                    installer == "com.android.vending" -> "play"
                    else -> "non_play"
                },
                "app_version" to "1.9.52.1127",
                "version_code" to 1952.toString(),
            ) + extraParams
            Analytics3.logEvent(
                "non_play_install_prompt",
                bundleOf(*params.map { (key, value) -> key to value }.toTypedArray()),
            )
        }
    }
