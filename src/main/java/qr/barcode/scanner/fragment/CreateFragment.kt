/*
 * Builds the create tab, which has a toolbar that also serves as the activity's action bar and two
 * three-column IconAdapter grids. onCreateView inflates the binding, and onViewCreated and
 * onTabShown then read it with !!, so neither may run before the view exists. onViewCreated wires
 * the toolbar and grids and starts loading the icon-slot ad. Each onTabShown call refreshes the
 * remove-ads menu icon from Billing.isPremium and, for non-premium users, requests native ads for
 * the history and create slots.
 */
package qr.barcode.scanner.fragment

import all.qrcodescanner.barcode.qrcode.scanner.R
import all.qrcodescanner.barcode.qrcode.scanner.databinding.CreateFragmentLayoutBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.AdAdapter
import app.core.AdLoadOptions
import app.core.AdLog
import app.core.AdManager
import app.core.AdPolicy
import app.core.AdRequestListener
import app.core.AdSize
import app.core.Analytics3
import app.core.BackAwareFragment
import app.core.BannerSizes
import app.core.Billing
import app.core.IconAdapter
import app.core.LongCodec2
import app.core.ScanTypes
import app.core.ScreenUtils
import qr.barcode.scanner.ScannerApp

class CreateFragment: BackAwareFragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so any access before inflation throws
     * a NullPointerException.
     */
    var binding: CreateFragmentLayoutBinding? = null
    var hostActivity: FragmentActivity? = null
    /**
     * Slot key under which onViewCreated gets its AdManager instance.
     */
    private val SLOT_ICON = "slot_icon"
    var adAdapter: AdAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = this.activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateFragmentLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitle(R.string.menu_generate)
        toolbar?.setTitleTextColor(requireContext().getColor(R.color.black))

        // Inflating the home menu and routing clicks to onOptionsItemSelected lets this fragment
        // handle the toolbar items itself.
        val toolbar_fragment = view.findViewById<Toolbar>(R.id.toolbar)
        if(toolbar_fragment != null){
            toolbar_fragment.inflateMenu(R.menu.menu_home_default)
            toolbar_fragment.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        }

        // This cast throws ClassCastException if the host is anything other than an
        // AppCompatActivity.
        val activity = this.activity as AppCompatActivity

        // Installing the toolbar as the support action bar is what makes the show and title calls
        // below act on it.
        activity.setSupportActionBar(toolbar_fragment)

        val actionBar = activity.supportActionBar
        actionBar?.show()
        actionBar?.setDisplayShowTitleEnabled(true)

        // Both grids use IconAdapter with three columns and differ only in its boolean flag; the
        // cast on the following line fails if the RecyclerView's animator is not a
        // SimpleItemAnimator.
        binding!!.mainIconList.adapter = IconAdapter(this, true)
        binding!!.mainIconList.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding!!.mainIconList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true

        binding!!.extIconList.adapter = IconAdapter(this, false)
        binding!!.extIconList.layoutManager = GridLayoutManager(requireContext(), 3)
        (binding!!.extIconList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true

        val adManager: AdManager = AdManager.getInstance(activity, SLOT_ICON)
        val listener = AdRequestListener { preloadAd ->
            if (AdPolicy.shouldShowToUser(preloadAd, 0)) {
                return@AdRequestListener
            }
        }
        AdLog.debug("load ${adManager.slotId} listen: ${listener}")
        adManager.loadAds(activity, 1, 1000L, listener)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onTabShown() {
        val itemMenuIms: MenuItem?
        if(Billing.isPremium()){
            // findItem returns null when the menu lacks the remove-ads item, which is why both
            // branches check for it before swapping the icon.
            itemMenuIms = binding!!.toolbar.menu.findItem(R.id.action_remove_ads);
            if(itemMenuIms != null){
                itemMenuIms.setIcon(requireContext().getDrawable(R.drawable.icon_vip))
            }
        }else {
            itemMenuIms = binding!!.toolbar.menu.findItem(R.id.action_remove_ads);
            if(itemMenuIms != null){
                itemMenuIms.setIcon(R.drawable.ic_remove_ads)
            }
        }

        if(Billing.isPremium()){
            // For premium users this method only hides the ad container and makes none of the ad
            // requests below.
            view?.findViewById<ViewGroup>(R.id.ad_container)?.visibility = View.GONE
        }
        else {
            if(AdPolicy.isHomeAdAllowed()){
                val config = AdLoadOptions()
                config.delayMs = 300L
                config.maxRetries = 2L
                val adFormats = HashSet<String>()
                config.adTypes = adFormats
                adFormats.add("pl")
                adFormats.add("fbnative_banner")
                config.intervalMs = 1000L
                val adManager = AdManager.getInstance(this.activity, "slot_history_native")
                // The banner size adapts to the full screen width, converted from pixels to dp.
                adManager.adSize = BannerSizes.adaptive(ScreenUtils.pxToDp(requireActivity(), ScreenUtils.getScreenWidth(requireActivity())), requireActivity(), 0)

                adManager.requestAds(this.activity, config, AdRequestListener { preloadAd ->
                    AdPolicy.shouldShowToUser(preloadAd, 0)
                })
            }

            if (LongCodec2.shouldCreateAd()) {
                val createAdManager = AdManager.getInstance(this.activity, "slot_create_native")
                // 90% of the window width, at least 320
                val windowWidthDp = maxOf(320, ScreenUtils.pxToDp(ScannerApp.instance, ScreenUtils.getScreenWidth(ScannerApp.instance)) * 9 / 10)
                // Height keeps a 300:250 ratio to width using integer division. A 360 dp screen
                // gives width 324 and height 270. A 320 dp screen gives 288, which is raised to
                // 320, and a height of 266.
                createAdManager.adSize = AdSize(windowWidthDp, windowWidthDp * 250 / 300)
                createAdManager.preload(this.activity)
            }
        }

        // This event is logged on every tab show, whether or not the user is premium.
        Analytics3.logEvent("tab_create_show")
    }

    val mainIcons: Array<Int>

    val extIcons: Array<Int>

    /**
     * Runs at construction, before onCreate, so both arrays exist before any view or adapter does.
     */
    init {
        // The 0 in the second position is ScanTypes.URL written as its value (ResultType maps 0 to
        // the URL icon); the third cell is the calendar event, the form of the date pickers.
        mainIcons = arrayOf(
            ScanTypes.CLIPBOARD,
            0,
            ScanTypes.CALENDAR,
            ScanTypes.TEXT,
            ScanTypes.CONTACT,
            ScanTypes.EMAIL,
            ScanTypes.PHONE,
            ScanTypes.SMS,
            ScanTypes.WIFI
        )

        // Eight linear barcode formats, kept apart from the nine content types in mainIcons.
        extIcons = arrayOf(
            ScanTypes.TYPE_EAN_13,
            ScanTypes.TYPE_EAN_8,
            ScanTypes.TYPE_UPC_A,
            ScanTypes.TYPE_UPC_E,
            ScanTypes.TYPE_CODE_39,
            ScanTypes.TYPE_CODE_93,
            ScanTypes.TYPE_CODE_128,
            ScanTypes.TYPE_ITF
        )
    }
}
