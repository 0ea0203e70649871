package app.core

/**
 * Home-screen widget state as stored by DailyScannerWidgetProvider.
 */
object WidgetHelper {
    /** True while the daily check-in widget is placed on the home screen. */
    @JvmStatic
    fun isWidgetEnabled(): Boolean = ScannerPrefs.getEnabledWidgets().contains("check_in_widget")
}
