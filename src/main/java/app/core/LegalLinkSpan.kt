/*
 * Turns a URLSpan into a clickable legal link: a click whose URL is "terms_url" or "privacy_url"
 * opens the matching bundled HTML asset through WebLauncher with a localized title, and any other
 * URL does nothing. The kind given at construction decides how target is read in both onClick and
 * updateDrawState: as a TextView when 0, and as an UpdateDialogFragment otherwise.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

class LegalLinkSpan(
    private val span: URLSpan,
    private val target: Any,
    private val kind: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // This cast fails with ClassCastException if target is not a TextView, and the
                // call below fails the same way if its context is not an Activity.
                val textView = target as TextView
                val url = span.url
                if (url == "terms_url") {
                    WebLauncher.open(textView.context as Activity, textView.context.getString(R.string.terms_of_service), "file:///android_asset/terms_of_service.html", "")
                } else if (url == "privacy_url") {
                    WebLauncher.open(textView.context as Activity, textView.context.getString(R.string.privacy_policy), "file:///android_asset/privacy_policy.html", "")
                }

            }
            else -> {
                val fragment = target as UpdateDialogFragment
                val url = span.url
                if (url == "terms_url") {
                    WebLauncher.open(fragment.requireActivity(), fragment.getString(R.string.terms_of_service), "file:///android_asset/terms_of_service.html", "")
                } else if (url == "privacy_url") {
                    WebLauncher.open(fragment.requireActivity(), fragment.getString(R.string.privacy_policy), "file:///android_asset/privacy_policy.html", "")
                }
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when(kind) {
            0 -> {
                super.updateDrawState(paint)
                paint.isUnderlineText = true
                // Only kind 0 overrides the color, reading it from the TextView's context; other
                // kinds keep the link color that super applied.
                paint.color = (target as TextView).context.getColor(R.color.gray_dark)
            }
            else -> {
                super.updateDrawState(paint)
                paint.isUnderlineText = true
            }
        }
    }
}
