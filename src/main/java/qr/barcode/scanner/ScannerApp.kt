package qr.barcode.scanner

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.core.AdManager
import app.core.BillingCallback
import app.core.BillingProvider
import app.core.AdPolicy
import app.core.ScannerPrefs
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qr.barcode.scanner.ads.`AdUtils$AppLifecycleObserver`
import qr.barcode.scanner.billing.AppBillingReporter
import qr.barcode.scanner.data.AnyscanResultDatabase
import qr.barcode.scanner.data.ScanResultRepository
import qr.barcode.scanner.push.runUpdateFcmTokenIfChanged

/**
 * The application: the app-wide context singleton. It registers the process and activity observers
 * (start-up work, open ads, current-activity tracking) and applies the saved language.
 */
class ScannerApp : Application() {

    /** Set by the first foreground start, so the start-up work runs once per process. */
    @JvmField
    val foregroundInitStarted = AtomicBoolean(false)

    /** The AI result database (the detail text fetched per recognition); opened in onCreate. */
    lateinit var database: AnyscanResultDatabase

    /** Repository of the scan history (scan_results.db), built on first use. */
    private val scanResultRepository by lazy { ScanResultRepository(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        database = Room.databaseBuilder(this, AnyscanResultDatabase::class.java, "anyscan_result.db").build()
        // The saved language ("pref_locale") is applied before any screen is created.
        val savedLanguage = ScannerPrefs.getStringPref(this, PREF_LOCALE, null)
        if (savedLanguage != null) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(savedLanguage))
        }
        AdManager.init(this)
        billingReporter = AppBillingReporter()
        registerActivityLifecycleCallbacks(AdPolicy.emptyCallback)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.addObserver(WatchLifecycle(this))
        processLifecycle.addObserver(`AdUtils$AppLifecycleObserver`(this))
    }

    /**
     * Start-up work of the first foreground start: makes sure the push profile holds the current
     * FCM token, and billing connects and reads the store's purchases.
     */
    fun startForegroundWork() {
        BillingProvider.getInstance(this)
        CoroutineScope(Dispatchers.Default).launch {
            runUpdateFcmTokenIfChanged()
        }
    }

    /**
     * Stores the chosen language code and switches the app to it; an empty code follows the system
     * language.
     */
    fun applyLanguage(code: String) {
        ScannerPrefs.putStringPref(this, PREF_LOCALE, code)
        AppCompatDelegate.setApplicationLocales(
            if (code.isEmpty()) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(code)
        )
    }

    companion object {
        const val PREF_LOCALE = "pref_locale"

        /** The running application; set first thing in onCreate. Its field is public and static for Java. */
        lateinit var instance: ScannerApp

        /** Reports billing events (VIP bought or lost, key events); null until billing is set up. */
        @JvmField
        var billingReporter: BillingCallback? = null

        /** The running application's scan history repository. */
        @JvmStatic
        fun repository(): ScanResultRepository = instance.scanResultRepository
    }
}
