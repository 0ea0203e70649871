package qr.barcode.scanner.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.CreateActivityLayoutBinding
import app.core.AdConfig2
import app.core.AdManager
import app.core.AdSizeFactory
import app.core.Analytics3
import app.core.AppServices
import app.core.BaseAdLoader
import app.core.ClickListener2
import app.core.Continuation2
import app.core.CoroutineMetadata
import app.core.FormInputTab
import app.core.GenericInputTab
import app.core.InputTypeBase
import app.core.LazyValue
import app.core.ListCollector
import app.core.LongCodec2
import app.core.ResultType
import app.core.ScanRecord
import app.core.ScanResult
import app.core.ScanTypes
import app.core.ScannerPrefs
import app.core.ScreenUtils
import app.core.SocialInputTab
import app.core.SuspendFunction2

/**
 * Screen for creating a code. The input view is chosen from the code type passed in the intent.
 */
class CreateActivity : BaseActivity() {

    private var adLoader: BaseAdLoader? = null

    private var codeType = ScanTypes.NONE
    private lateinit var generateViewApi: InputTypeBase
    private lateinit var binding: CreateActivityLayoutBinding

    fun disableCreateButton() {
        binding.createBtn.isEnabled = false
    }

    fun enableCreateButton() {
        generateViewApi.refresh()
        binding.createBtn.isEnabled = true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CreateActivityLayoutBinding.inflate(layoutInflater)
        // If the extra is missing, codeType is NONE and the activity finishes before any view is
        // set. The return keeps the rest of onCreate from running.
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

        // Throws if codeType has no entry in TYPE_MAP.
        val resultType = ResultType.TYPE_MAP[codeType]!!
        toolbar.setTitleTextColor(resources.getColor(R.color.black))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(resultType.titleRes)
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(id)

        toolbar.setPadding(0, statusBarHeight, 0, 0)
        applyStatusBarStyle()
        disableFitsSystemWindows()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // The button starts disabled. The input view calls enableCreateButton through its activity
        // reference, which also refreshes that view.
        disableCreateButton()

        // If no branch matches, generateViewApi stays uninitialised and the addView call below
        // throws UninitializedPropertyAccessException.
        when (codeType) {
            ScanTypes.TYPE_LAZY_VALUE_SECOND -> {
                generateViewApi = LazyValue(1)
            }

            ScanTypes.TYPE_GENERIC -> {
                generateViewApi = GenericInputTab()
            }

            ScanTypes.TYPE_CONTINUATION -> {
                generateViewApi = Continuation2()
            }

            ScanTypes.TYPE_SUSPEND_THIRD -> {
                generateViewApi = SuspendFunction2(2)
            }

            ScanTypes.TYPE_CLICK_LISTENER -> {
                generateViewApi = ClickListener2()
            }

            ScanTypes.TYPE_SUSPEND_FIRST -> {
                generateViewApi = SuspendFunction2(0)
            }

            0 -> {
                generateViewApi = LazyValue(2)
            }

            ScanTypes.TYPE_COROUTINE_METADATA -> {
                generateViewApi = CoroutineMetadata()
            }

            ScanTypes.TYPE_SOCIAL_SECOND -> {
                generateViewApi = SocialInputTab(1)
            }

            ScanTypes.TYPE_SOCIAL_FIRST -> {
                generateViewApi = SocialInputTab(0)
            }

            ScanTypes.TYPE_SOCIAL_THIRD -> {
                generateViewApi = SocialInputTab(2)
            }

            ScanTypes.TYPE_SOCIAL_FOURTH -> {
                generateViewApi = SocialInputTab(3)
            }

            ScanTypes.TYPE_SUSPEND_SECOND -> {
                generateViewApi = SuspendFunction2(1)
            }

            ScanTypes.TYPE_AD_MANAGER_SECOND -> {
                generateViewApi = AdManager(1)
            }

            ScanTypes.TYPE_AD_MANAGER_FIRST -> {
                generateViewApi = AdManager(0)
            }

            ScanTypes.TYPE_LAZY_VALUE_FIRST -> {
                generateViewApi = LazyValue(0)
            }

            ScanTypes.TYPE_FORM -> {
                generateViewApi = FormInputTab()
            }
        }
        binding.createContentLayout.addView(generateViewApi.createView(this))
        // Set after the view is created, so createView cannot reach the activity through this
        // field.
        generateViewApi.activity = this

        binding.createBtn.setOnClickListener(
            CreateButtonClickListener(this)
        )

        // Ad request settings: an interval of 300, a count of 2, three ad sources and a delay of
        // 1000.
        if (LongCodec2.adsEnabled()) {
            val params = ListCollector().apply {

                interval = 300L
                count = 2L

                adSources = hashSetOf(
                    "adm",
                    "pl",
                    "fbnative_banner"
                )

                delay = 1000L
            }

            AdConfig2.forSlot(this, "slot_create_native").also { loader ->
                loader.adSize = AdSizeFactory.create(ScreenUtils.pxToDp(this, ScreenUtils.screenWidth(this)), this, 0)
                // The loaded ad is kept so onDestroy can release it.
                loader.load(this, params) { ad ->
                    adLoader = ad
                }
            }
        }



    }


    override fun onDestroy() {
        // Releases the ad before the activity is torn down, and clears the reference so it is not
        // used again.
        adLoader?.destroy()
        adLoader = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the created result, logs the submit event, increments the created count, opens
     * ResultActivity and then closes this screen.
     */
    suspend fun saveCreatedResult(result: ScanResult) {

        AppServices
            .getRepository()
            .database
            .scanDao()
            .insert(ScanRecord(result))

        Analytics3.logEvent("create_submit_" + ScanTypes.TYPE_NAMES[codeType])
        // Adds one to the stored count: for example 4 becomes 5 under "created_times".
        val scanCount = ScannerPrefs.getCreatedTimes()
        ScannerPrefs.putIntPref(AppServices.appContext(), "created_times", scanCount + 1, false)

        ResultActivity.start(
            this,
            "create",
            result
        )

        // Finishing after starting ResultActivity means Back from the result does not return to
        // this form.
        finish()
    }


}
