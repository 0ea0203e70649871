package app.core

/**
 * One showing of the play-install prompt: its id, the settings it was raised for, what raised it
 * and the installer package seen at that time.
 */
data class PlayInstallPrompt(
    @JvmField val id: String,
    @JvmField val config: PlayInstallConfig,
    @JvmField val trigger: String,
    @JvmField val installer: String?,
)
