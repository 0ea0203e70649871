/*
 * Builds the widget's RemoteViews with a click broadcast to DailyScannerWidgetProvider and pushes
 * them to one widget id.
 */
package app.core

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import all.qrcodescanner.barcode.qrcode.scanner.R
import qr.barcode.scanner.appwidget.DailyScannerWidgetProvider

/**
 * Draws the daily check-in widget: a tap sends ACTION_CLICK to the widget provider, which opens the
 * main screen for the check-in.
 */
object WidgetUpdater {
    const val ACTION_CLICK = "all.qrcodescanner.barcode.qrcode.scanner.widget.ACTION_CLICK"

    @JvmStatic
    fun update(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_daily_scanner)
        val click = Intent(context, DailyScannerWidgetProvider::class.java).setAction(ACTION_CLICK)
        // The widget id is the request code, so each widget gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes an existing one in place, and FLAG_IMMUTABLE keeps the
        // receiver from changing the intent.
        val pending = PendingIntent.getBroadcast(
            context, widgetId, click, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_root, pending)
        manager.updateAppWidget(widgetId, views)
    }
}
