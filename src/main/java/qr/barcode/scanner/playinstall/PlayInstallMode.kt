/*
 * Maps a remote setting string to one of three prompt modes by an exact, case-sensitive match on
 * value; a null value also maps to Off.
 */
package qr.barcode.scanner.playinstall

/**
 * When a non-Play install is asked to install from Google Play. value is the spelling used by the
 * remote setting non_play_install_prompt_mode and in the prompt's events.
 */
enum class PlayInstallMode(val value: String) {
    Off("off"),
    AppEntry("app_entry"),
    BeforeAi("before_ai");

    companion object {
        /** An empty or unknown value turns the prompt off. */
        @JvmStatic
        fun fromValue(value: String?): PlayInstallMode = entries.firstOrNull { it.value == value } ?: Off
    }
}
