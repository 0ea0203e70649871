/*
 * Sends the user from the Play-install prompt to the app's Play listing, logging each step through
 * PlayInstallGate and showing the dialog's error text if no launch works.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import qr.barcode.scanner.playinstall.PlayInstallGate

/**
 * The Play-install prompt's primary button (kind 8 of ClickListener2, moved here unchanged).
 */
class PlayStoreClickListener(val first: Any?, val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
                // first must be the PlayInstallDialogFragment and second the dialog's root view;
                // other types fail these casts.
                val fragment = first as PlayInstallDialogFragment
                val dialogView = second as View
                PlayInstallGate.logPromptAction(fragment.getPrompt(), "open_play")
                // The Play Store app is tried first, then the web listing. The error text appears
                // only when both launches fail, and each step is tracked.
                val packageName = fragment.requireContext().packageName
                val uri = Uri.parse("market://details?id=$packageName")
                // setPackage limits the market URI to the Play Store app, so another store can't
                // take it.
                val intent = Intent("android.intent.action.VIEW", uri).setPackage("com.android.vending")
                if (!fragment.launchPlayStore(intent, "play_app")) {
                    PlayInstallGate.logPromptAction(fragment.getPrompt(), "play_fallback")
                    val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    // The web intent has no package, so any app that handles https links may open
                    // it.
                    if (!fragment.launchPlayStore(Intent("android.intent.action.VIEW", webUri), "web")) {
                        PlayInstallGate.logPromptAction(fragment.getPrompt(), "play_open_failed")
                        dialogView.findViewById<TextView>(R.id.play_install_error).visibility = View.VISIBLE
                    }
                }
    }
}
