/*
 * Holds the prompt mode and whether the prompt is required, and decides from the recorded
 * installer package whether to prompt.
 */
package app.core

import qr.barcode.scanner.playinstall.PlayInstallMode

/**
 * The play-install prompt settings: the mode, and whether the prompt must be answered with an
 * install (required) or may be put off.
 */
data class PlayInstallConfig(
    @JvmField val mode: PlayInstallMode,
    @JvmField val required: Boolean,
) {
    /** Any installer other than Google Play (none recorded included) is prompted unless the mode is Off. */
    fun shouldPrompt(installer: String?): Boolean =
        mode != PlayInstallMode.Off && installer != "com.android.vending"

    /**
     * Same answer as shouldPrompt: a mode other than Off with installer null gives true.
     */
    fun isGated(installer: String?): Boolean = shouldPrompt(installer)

    companion object {
        // Static for Java callers. The stored mode string is mapped by PlayInstallMode.fromValue.
        @JvmStatic
        fun fromPreferenceValues(modeValue: String?, required: Boolean): PlayInstallConfig =
            PlayInstallConfig(PlayInstallMode.fromValue(modeValue), required)
    }
}
