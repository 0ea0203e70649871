/*
 * Builds the rate prompt as a plain Dialog around a vertical layout holding an image, the star bar
 * and an OK button, and records in preferences that the prompt was shown. The click goes to
 * RateSubmitCallback, which reads the stars from binding, so onCreateDialog must set binding
 * before any click. That callback then comes back here through onFeedbackSelected, openMarket and
 * getHostContext, and reads the companion's source.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import qr.barcode.scanner.widgets.RatingBarSvg

/**
 * Rate prompt (from settings or after a like; source is set before showing). The user picks 1 to
 * 5 stars and submits (RateSubmitCallback): the score is kept as "rate_score"; 5 stars go to the
 * feedback callback when one is set, otherwise to the store listing; fewer stars only thank the
 * user. Each showing is counted ("rate_dialog_shown", "last_rate_dialog_pop"). Built in code.
 */
class RateDialog : DialogFragment() {

    /** Called with the score instead of opening the store, when set. */
    @JvmField
    var feedbackCallback: ((Int) -> Unit)? = null

    /** The dialog's views; the rating bar is binding.ratingBar. */
    @JvmField
    var binding: ComponentBinding? = null

    /**
     * requireContext throws when the fragment is not attached. Both openMarket and the submit
     * toast therefore need the fragment to still be attached.
     */
    fun getHostContext(): Context = requireContext()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Mode 0 is private. apply writes in the background, and the stamp is wall-clock
        // milliseconds. Both values are rewritten each time this method builds a dialog.
        context.getSharedPreferences("pref_scanner", 0).edit()
            .putBoolean("rate_dialog_shown", true)
            .putLong("last_rate_dialog_pop", System.currentTimeMillis())
            .apply()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        val padding = DimensionUtil.dpToPx(16f)
        content.setPadding(padding, padding, padding, padding)
        val image = ImageView(context)
        image.setImageResource(R.drawable.rate_us)
        content.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val ratingBar = RatingBarSvg(context)
        content.addView(ratingBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val submit = Button(context)
        submit.setText(R.string.ok)
        // Each click creates a fresh RateSubmitCallback bound to this fragment, and that callback
        // dismisses the dialog when it finishes.
        submit.setOnClickListener { RateSubmitCallback(this).invoke(it) }
        content.addView(submit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The star bar is attached to the binding after construction. RateSubmitCallback casts
        // binding.ratingBar back to RatingBarSvg, so this view must stay a RatingBarSvg.
        binding = ComponentBinding(content, null, submit, null, null, image, null).also { it.ratingBar = ratingBar }
        val dialog = Dialog(context)
        dialog.setContentView(content)
        return dialog
    }

    fun onFeedbackSelected(score: Int) {
        // Does nothing when no callback is set. RateSubmitCallback calls this only after checking
        // that the callback is non-null.
        feedbackCallback?.invoke(score)
    }

    /** The store listing of this app: the Play Store app first, then its web page. */
    fun openMarket() {
        val context = getHostContext()
        val packageName = context.packageName
        try {
            // setPackage limits the intent to that one store package. If that package is absent,
            // startActivity throws and the web listing is tried instead. A failure there is
            // dropped as well, so the call may end with nothing opened.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).setPackage("com.android.vending"))
        } catch (e: Exception) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * source is shared by all instances and keeps its value until it is reassigned, so it has to
     * be set before each showing. It starts as an empty string.
     */
    companion object {
        /** Where the prompt was opened from ("settings", "like"), reported with its events. */
        @JvmField
        var source: String = ""
    }
}
