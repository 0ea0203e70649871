package app.core

import android.content.Context
import android.content.Intent
import qr.barcode.scanner.activity.FeedbackActivity

/**
 * Opens the feedback form. [text] prefills the form (e.g. the chosen reasons as "#a #b"),
 * [content] is the content the feedback is about and [from] the entry point.
 */
object FeedbackLauncher {
    @JvmStatic
    fun start(context: Context, content: String, text: String, from: String) {
        val intent = Intent(context, FeedbackActivity::class.java)
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra("content", content)
            .putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun open(context: Context, content: String, text: String, from: String) = start(context, content, text, from)
}
