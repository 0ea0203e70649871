/*
 * Gathers screen launches shared by several callers, building the explicit intent and its extras
 * in one place.
 */
package app.core

import android.content.Context
import android.content.Intent
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/** Opens screens that the app reaches from more than one place. */
object Navigation {
    /**
     * Opens the explore chat about a recognised object with its character; attachData (a component of
     * the result), card and question are optional. The chat is named by class, as it may be absent.
     */
    @JvmStatic
    @JvmOverloads
    fun openExplore(
        context: Context,
        recognizeObject: RecognizeObject,
        character: Character,
        from: String,
        attachData: ComponentData? = null,
        card: String? = null,
        question: String? = null,
    ) {
        // The target is named by a string, so if that class is not in the app, startActivity
        // throws ActivityNotFoundException.
        val intent = Intent().setClassName(context, "qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivity")
            .putExtra("object", recognizeObject)
            .putExtra("character", character)
            .putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from)
        // Optional extras are put only when non-null, so the chat sees them as absent rather than
        // as null values.
        if (attachData != null) intent.putExtra("attach_data", attachData)
        if (card != null) intent.putExtra("card", card)
        if (question != null) intent.putExtra("question", question)
        // The Java overloads made by @JvmOverloads all end here, with the trailing arguments they
        // omit left null.
        context.startActivity(intent)
    }
}
