/*
 * Click handler for the settings screen. One class serves several rows, and the action code given
 * at construction decides what a tap does: close the host, rate, choose a language, pin the
 * home-screen widget, share a store link or send feedback. Any other code opens the About screen.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import qr.barcode.scanner.activity.AboutActivity
import qr.barcode.scanner.appwidget.DailyScannerWidgetProvider
import qr.barcode.scanner.fragment.SettingsFragment

class SettingsClickListener(
    val fragment: SettingsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // If the fragment has no host activity, the tap does nothing.
                val h = fragment.hostActivity
                h?.finishAfterTransition()
            }

            1 -> {
                val it = fragment.hostActivity!!
                // The shared source is set before show, so it already holds "settings" when the
                // dialog appears.
                RateDialog.source = "settings"
                RateDialog().show(it.supportFragmentManager, null)
            }

            2 -> {
                // The cast throws when the host is null or is not a FragmentActivity.
                val it = fragment.hostActivity as FragmentActivity
                LanguageChooseDialog().show(it.supportFragmentManager, LanguageChooseDialog::class.simpleName)
            }

            3 -> {

                val appWidgetManager = AppWidgetManager.getInstance(fragment.requireContext())
                val componentName =
                    ComponentName(fragment.requireContext(), DailyScannerWidgetProvider::class.java)
                val intent = Intent(fragment.requireContext(), DailyScannerWidgetProvider::class.java).apply {
                    setAction("all.qrcodescanner.barcode.qrcode.scanner.widget.ACTION_WIDGET_ADD")
                    putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", "setting")
                }
                // When the widget is pinned, the broadcast goes to DailyScannerWidgetProvider with
                // the widget-add action and a "setting" origin extra. FLAG_UPDATE_CURRENT
                // refreshes the extras of an existing PendingIntent with request code 0.
                val successCallback = PendingIntent.getBroadcast(
                    fragment.requireContext(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                appWidgetManager.requestPinAppWidget(componentName, null, successCallback)
            }

            4 -> {
                val it = fragment.hostActivity!!
                val content =
                    FormatUtil.concat(it.resources.getString(R.string.share), " https://play.google.com/store/apps/details?id=", it.packageName)
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT,content)
                    intent.type = "text/plain"
                    // Any exception from launching the send, such as no app accepting text/plain,
                    // is caught and dropped, so the tap simply has no effect.
                    it.startActivity(intent)
                } catch (e: Exception) {

                }
            }

            5 -> {
                FeedbackLauncher.open(fragment.requireActivity(),"","","settings")
            }

            else -> {
                val intent = Intent()
                intent.setClass(fragment.hostActivity!!, AboutActivity::class.java)
                fragment.hostActivity!!.startActivity(intent)
            }
        }
    }
}
