package app.core

/**
 * One tip shown on tap through a TipPopup.
 */
data class TipEntry(val text: String)
