/*
 * Builds a code of the type passed in the intent. It picks an input tab for that type, places the
 * tab's view in the layout, and keeps the create button disabled until enableCreateButton is
 * called. launchSaveCreatedResult saves a result: it inserts the record on the IO dispatcher,
 * counts the creation, opens ResultActivity and closes this screen. A native ad may load as well,
 * and the loaded ad is kept so that onDestroy can release it.
 */
package qr.barcode.scanner.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.CreateActivityLayoutBinding
import androidx.lifecycle.lifecycleScope
import app.core.AdLoadOptions
import app.core.AdManager
import app.core.AdAdapter
import app.core.Analytics3
import app.core.BannerSizes
import app.core.EventInputTab
import app.core.FormInputTab
import app.core.GenericInputTab
import app.core.InputTypeBase
import app.core.LinkInputTab
import app.core.LongCodec2
import app.core.NumberInputTab
import app.core.ResultType
import app.core.ScanRecord
import app.core.ScanResult
import app.core.ScanTypes
import app.core.ScannerPrefs
import app.core.ScreenUtils
import app.core.SmsInputTab
import app.core.SocialInputTab
import app.core.TextInputTab
import app.core.WifiInputTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qr.barcode.scanner.ScannerApp

class CreateActivity : BaseActivity() {

    /**
     * Set by the ad load callback; destroyed and cleared in onDestroy.
     */
    private var adLoader: AdAdapter? = null

    private var codeType = ScanTypes.NONE
    /**
     * Assigned only in the when in onCreate. A codeType that matches no branch leaves it unset,
     * and addView below then throws UninitializedPropertyAccessException.
     */
    lateinit var generateViewApi: InputTypeBase
    private lateinit var binding: CreateActivityLayoutBinding

    fun disableCreateButton() {
        binding.createBtn.isEnabled = false
    }

    /**
     * The input tab is refreshed before the button is enabled, so generateViewApi must already be
     * assigned.
     */
    fun enableCreateButton() {
        generateViewApi.refresh()
        binding.createBtn.isEnabled = true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CreateActivityLayoutBinding.inflate(layoutInflater)
        // A missing extra yields ScanTypes.NONE, which ends the activity before any layout is set.
        codeType = intent.getIntExtra("all.qrcodescanner.barcode.qrcode.scanner.code_type", ScanTypes.NONE)
        if (codeType == ScanTypes.NONE) {
            finish()
            return
        } else {
            Analytics3.logEvent("create_start_" + ScanTypes.TYPE_NAMES[codeType])
        }

        setContentView(binding.root)

        val toolbar =
            findViewById<Toolbar>(R.id.toolbar)
// Must be set AFTER setContentView
        setSupportActionBar(toolbar)

        // Throws if TYPE_MAP has no entry for codeType.
        val resultType = ResultType.TYPE_MAP[codeType]!!
        toolbar.setTitleTextColor(resources.getColor(R.color.black))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(resultType.typeFlags)
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(id)

        // Padding the toolbar by the status bar height keeps its content below the status bar once
        // the layout draws behind it. This also sets the toolbar's other padding to zero.
        toolbar.setPadding(0, statusBarHeight, 0, 0)
        applyStatusBarStyle()
        disableFitsSystemWindows()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // The button starts disabled; enableCreateButton turns it back on.
        disableCreateButton()

        when (codeType) {
            ScanTypes.CLIPBOARD -> {
                generateViewApi = TextInputTab(1)
            }

            ScanTypes.EMAIL -> {
                generateViewApi = GenericInputTab()
            }

            ScanTypes.SMS -> {
                generateViewApi = SmsInputTab()
            }

            ScanTypes.VIBER -> {
                generateViewApi = NumberInputTab(2)
            }

            ScanTypes.CALENDAR -> {
                generateViewApi = EventInputTab()
            }

            ScanTypes.PHONE -> {
                generateViewApi = NumberInputTab(0)
            }

            0 -> {
                generateViewApi = TextInputTab(2)
            }

            ScanTypes.WIFI -> {
                generateViewApi = WifiInputTab()
            }

            ScanTypes.INSTAGRAM -> {
                generateViewApi = SocialInputTab(1)
            }

            ScanTypes.FACEBOOK -> {
                generateViewApi = SocialInputTab(0)
            }

            ScanTypes.PAYPAL -> {
                generateViewApi = SocialInputTab(2)
            }

            ScanTypes.TWITTER -> {
                generateViewApi = SocialInputTab(3)
            }

            ScanTypes.WHATSAPP -> {
                generateViewApi = NumberInputTab(1)
            }

            ScanTypes.SPOTIFY -> {
                generateViewApi = LinkInputTab(1)
            }

            ScanTypes.YOUTUBE -> {
                generateViewApi = LinkInputTab(0)
            }

            ScanTypes.TEXT -> {
                generateViewApi = TextInputTab(0)
            }

            ScanTypes.CONTACT -> {
                generateViewApi = FormInputTab()
            }
        }
        // The tab's view is added before the tab is given this activity through its activity
        // field.
        binding.createContentLayout.addView(generateViewApi.createView(this))
        generateViewApi.activity = this

        binding.createBtn.setOnClickListener(
            CreateClickListener(this)
        )

        if (LongCodec2.shouldCreateAd()) {
            val params = AdLoadOptions().apply {

                delayMs = 300L
                maxRetries = 2L

                adTypes = hashSetOf(
                    "adm",
                    "pl",
                    "fbnative_banner"
                )

                intervalMs = 1000L
            }

            // The ad size is adaptive to the screen width, passed in dp. The callback keeps the
            // loaded ad in adLoader so that onDestroy can destroy it.
            AdManager.forSlot(this, "slot_create_native").also { loader ->
                loader.adSize = BannerSizes.adaptive(ScreenUtils.pxToDp(this, ScreenUtils.getScreenWidth(this)), this, 0)
                loader.load(this, params) { ad ->
                    adLoader = ad
                }
            }
        }



    }


    override fun onDestroy() {
        // Releases the ad before the activity is torn down; this does nothing if no ad has loaded.
        adLoader?.destroy()
        adLoader = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Saves a created result from Java callers (the create button), in the screen's scope. */
    fun launchSaveCreatedResult(result: ScanResult) {
        // lifecycleScope cancels the save if the activity is destroyed before the save finishes.
        lifecycleScope.launch { saveCreatedResult(result) }
    }

    suspend fun saveCreatedResult(result: ScanResult) {

        // The database insert runs on the IO dispatcher. The steps after it resume on the caller's
        // dispatcher, which is the main thread when started from launchSaveCreatedResult.
        withContext(Dispatchers.IO) {
            ScannerApp.repository()
                .database
                .scanResultDao()
                .insert(ScanRecord(result))
        }

        Analytics3.logEvent("create_submit_" + ScanTypes.TYPE_NAMES[codeType])
        // The created count is read and then written back one higher, so a stored 4 becomes 5.
        val scanCount = ScannerPrefs.getCreatedTimes()
        ScannerPrefs.putIntPref(ScannerApp.instance, "created_times", scanCount + 1, false)

        // The result screen is opened with the "create" source before this screen finishes, so
        // going back from it does not return to the filled form.
        ResultActivity.start(
            this,
            "create",
            result
        )

        finish()
    }


}
