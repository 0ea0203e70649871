/*
 * Reads the query from the EditText in first and, if it is not empty, opens a search page for it
 * in the in-app browser, preloads an ad and logs an event.
 */
package app.core

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import java.net.URLEncoder

/**
 * The autolayout search bar's search (kind 2 of BackgroundAction, moved here unchanged but for
 * first, which is the search field itself): opens a web search for the typed query.
 */
class WebSearchAction(
    val first: Any?,
    val second: Any?
) : Supplier {

    override fun invoke(): Any? {
                // second must be a ViewGroup whose context is an Activity, and first must be an
                // EditText.
                val view = second as ViewGroup
                val input = first as EditText
                val query = input.text.toString()
                // An empty query opens nothing, but focus is still cleared.
                if (query.length > 0) {
                    // The query is URL-encoded so spaces and symbols are safe to put in the q
                    // parameter.
                    val encoded = URLEncoder.encode(query, "UTF-8")
                    val activity = view.context as Activity
                    // With "qr code" typed, encoded is qr+code, so the url ends in q=qr+code.
                    val url = Uri.parse("https://www.google.com/search?q=" + encoded).toString()
                    // The page title is the raw query, not the encoded one.
                    WebLauncher.open(activity, query, url, "anyscan_search")
                    AdManager.forSlot(qr.barcode.scanner.ScannerApp.instance, "slot_switch_ad").load(qr.barcode.scanner.ScannerApp.instance)
                    Analytics3.logEvent("anyscan_result_search")
                }
                input.clearFocus()
                return Unit
    }
}
