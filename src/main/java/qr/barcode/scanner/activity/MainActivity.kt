package qr.barcode.scanner.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.MainBinding
import app.core.AdAdapter
import app.core.AdLoadListener
import app.core.AdManager
import app.core.AdPolicy
import app.core.Analytics3
import app.core.CameraLauncher
import app.core.FcmPayload
import app.core.MainActivityLambda
import app.core.MainActivityResultCallback
import app.core.ScannerPrefs
import app.core.ScanCategory
import pixie.remote.push.FirebasePushUtil
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.camerax.anyscan.CreditManager
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.fragment.CreateFragment
import qr.barcode.scanner.fragment.DiscoveryFragment
import qr.barcode.scanner.fragment.HistoryFragment
import qr.barcode.scanner.fragment.ScanEntryFragment
import qr.barcode.scanner.widgets.NavigationBarView

/**
 * The main screen: tab pages (scan, discovery, create, history)
 * over a bottom navigation bar, the home banner and the exit dialog on back. Other screens come
 * back here through [resultLauncher].
 */
class MainActivity : BaseActivity() {

    lateinit var binding: MainBinding

    /** Time of the last back press that was not used by a page, for the double-back exit. */
    @JvmField
    var lastActionTime = 0L

    /** Opens screens whose result may send the user on to the camera ("navigateToScan"). */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    val navigationBar: NavigationBarView
        get() = binding.navigationBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupFullscreen()

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityResultCallback(this)
        )
        @Suppress("UNCHECKED_CAST")
        val backCallback = onBackPressedDispatcher.addCallback(this, true, MainActivityLambda(this, 0) as (OnBackPressedCallback) -> Unit)
        // While a page pushed by replaceFragment is shown, back returns to the tabs.
        backCallback.isEnabled = supportFragmentManager.backStackEntryCount == 0
        supportFragmentManager.addOnBackStackChangedListener {
            backCallback.isEnabled = supportFragmentManager.backStackEntryCount == 0
        }

        navigationBar.setup(supportFragmentManager, R.id.mainContainer, TABS, DEFAULT_INDEX)
        navigationBar.select(savedInstanceState?.getInt(STATE_TAB, DEFAULT_INDEX) ?: DEFAULT_INDEX)

        if (AdPolicy.shouldShowHomeBottomAd()) {
            @Suppress("UNCHECKED_CAST")
            AdManager.getSlot(this, SLOT_HOME_BOTTOM)
                .observe(this, AdLoadListener(), MainActivityLambda(this, 1) as (AdAdapter) -> Unit)
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, navigationBar.currentIndex)
    }

    private fun handleIntent(intent: Intent) {
        val from = intent.getStringExtra(EXTRA_FROM) ?: ""
        Analytics3.logEvent("main_open", bundleOf("from" to from))
        // The daily check-in widget grants its reward credit on the next camera start and leads
        // to the scan page.
        if (intent.action == ACTION_DAILY_CHECK_IN) {
            CreditManager.widgetRewardPending = true
            intent.action = null
            binding.root.post { binding.navigationBar.onPrimaryClick() }
        }
        // A launch that did not pass through the splash screen's open ad may show one here.
        if (intent.getBooleanExtra(EXTRA_NEED_OPEN_AD, true) && AdPolicy.shouldShowOpenAd()) {
            val ad = AdManager.getSlot(this, SLOT_OPEN_AD).getReadyAd()
            if (ad != null) {
                ad.showAd(this)
                ScannerPrefs.putLongPref(ScannerApp.instance, "last_open_ad", System.currentTimeMillis(), false)
            }
        }
        intent.removeExtra(EXTRA_NEED_OPEN_AD)
        // A tapped push notification hands over its message (named by "notify_fcm"): shown here once.
        if (intent.getStringExtra(FcmPayload.KEY_NOTIFY) != null) {
            FirebasePushUtil.handlePushOpen(this, intent.extras!!)
            intent.removeExtra(FcmPayload.KEY_NOTIFY)
        }
    }

    /** Shows fragment over the tab pages; back returns to the tabs. */
    fun replaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Opens the camera; with a category, the camera starts on it, otherwise on the last one used.
     */
    fun openCameraWithCategory(category: ScanCategory?) {
        CameraLauncher.start(this, category?.let { CategoryData(it.name, it.image, it.title) })
    }

    companion object {
        /** Index of the tab shown first: the scan page. */
        const val DEFAULT_INDEX = 0
        const val EXTRA_NEED_OPEN_AD = "extra_need_open_ad"
        const val EXTRA_FROM = "all.qrcodescanner.barcode.qrcode.scanner.extra_from"
        const val ACTION_DAILY_CHECK_IN = "all.qrcodescanner.barcode.qrcode.scanner.action_daily_check_in"
        private const val SLOT_HOME_BOTTOM = "slot_home_bottom"
        private const val SLOT_OPEN_AD = "slot_open_ad"
        private const val STATE_TAB = "main_tab"

        private val TABS = listOf(
            NavigationBarView.Tab("tab_scan", R.drawable.tab_scan_selector, R.string.scan) { ScanEntryFragment() },
            NavigationBarView.Tab("tab_discovery", R.drawable.tab_discovery_selector, R.string.discovery) { DiscoveryFragment() },
            NavigationBarView.Tab("tab_create", R.drawable.tab_create_selector, R.string.create) { CreateFragment() },
            NavigationBarView.Tab("tab_history", R.drawable.tab_history_selector, R.string.history) { HistoryFragment() },
        )
    }
}
