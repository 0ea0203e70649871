/*
 * An immutable onboarding page model whose extra fields mirror constructor values under other
 * names.
 */
package app.core

/**
 * One onboarding page: its text, its looping video, and whether it shows the start button (the
 * last page, which also shows the privacy line).
 */
data class WelcomePage(
    @JvmField val text: String,
    @JvmField val showStartButton: Boolean,
    @JvmField val videoResId: Int,
) {
    // Names the page adapter reads.
    @JvmField
    val videoRes: Int = videoResId

    /**
     * Always equal to showStartButton; the two can never differ.
     */
    @JvmField
    val showPrivacy: Boolean = showStartButton
}
