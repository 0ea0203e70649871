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
import android.widget.RatingBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import qr.barcode.scanner.ScannerApp

/**
 * Rate prompt (from settings or after a like; source is set before showing). The user picks 1 to
 * 5 stars: the score is kept as "rate_score"; 5 stars go to the feedback callback when one is set,
 * otherwise to the store listing; fewer stars only thank the user. Each showing is counted
 * ("rate_dialog_shown", "last_rate_dialog_pop"). Built in code.
 */
class RateDialog : DialogFragment() {

    /** Called with the score instead of opening the store, when set. */
    var feedbackCallback: ((Int) -> Unit)? = null

    fun getHostContext(): Context = requireContext()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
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
        val ratingBar = RatingBar(context)
        ratingBar.numStars = 5
        ratingBar.stepSize = 1f
        content.addView(ratingBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val submit = Button(context)
        submit.setText(R.string.ok)
        submit.setOnClickListener { onSubmit(ratingBar.rating.toInt()) }
        content.addView(submit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val dialog = Dialog(context)
        dialog.setContentView(content)
        return dialog
    }

    private fun onSubmit(progress: Int) {
        ScannerPrefs.putIntPref(ScannerApp.instance, "rate_score", progress, false)
        if (progress != 5) {
            Toast.makeText(getHostContext(), R.string.thanks_for_support, Toast.LENGTH_SHORT).show()
            Analytics3.logEventWithParams("rate_dialog_go", mapOf("from" to source, "result" to "Feedback_$progress"))
        } else if (feedbackCallback != null) {
            onFeedbackSelected(progress)
        } else {
            openMarket()
            Analytics3.logEventWithParams("rate_dialog_go", mapOf("from" to source, "result" to "Market_$progress"))
        }
        dismiss()
    }

    fun onFeedbackSelected(score: Int) {
        feedbackCallback?.invoke(score)
    }

    /** The store listing of this app: the Play Store app first, then its web page. */
    fun openMarket() {
        val context = getHostContext()
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).setPackage("com.android.vending"))
        } catch (e: Exception) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        /** Where the prompt was opened from ("settings", "like"), reported with its events. */
        @JvmStatic
        var source: String = ""
    }
}
