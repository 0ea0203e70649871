/*
 * Maps a category id to a Character whose name is that category's specialist title; all other
 * constructor arguments are fixed.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character

/**
 * The chat character that answers about each recognition category (the rescan event logs its name,
 * deep explore hands it to the chat). Categories without their own character get the assistant.
 */
object Characters {
    /**
     * Ids are matched exactly, and landmark and landscape share one name.
     */
    private val names = mapOf(
        "plant" to "Botanist",
        "stone" to "Geologist",
        "animal" to "Zoologist",
        "food" to "Nutritionist",
        "coin" to "Numismatist",
        "homework" to "Tutor",
        "art" to "Art guide",
        "landmark" to "Travel guide",
        "landscape" to "Travel guide",
        "vehicle" to "Mechanic",
        "document" to "Reader",
        "translation" to "Translator",
    )

    /**
     * An id missing from the map, such as "music", gets "Assistant". Only the name differs between
     * categories; the string and icon resources are the same for all.
     */
    @JvmStatic
    fun forCategory(category: String): Character =
        Character(R.string.deep_explore, R.drawable.anyscan_icon, R.drawable.anyscan_icon, names[category] ?: "Assistant")
}
