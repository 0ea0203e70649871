/*
 * Runs the paywall screen: onCreate binds the inflated layout, chooses a vertical or horizontal
 * plan list from the current paywall config, and starts product queries. Each productDetails
 * emission feeds setPlans, which refills plans, picks the default, selected and trial indexes and
 * refreshes the buttons through updateActionButtons. A purchase goes from showTrialOrBuy to
 * buyPlan, which calls billingProvider with fromSource and logs the attempt. onResume may open a
 * special offer that replaces the shown paywall through launchSpecialOffer and applyPaywallLayout.
 * The screen finishes once vipState changes to true while it is resumed.
 */
package qr.barcode.scanner.activity

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import app.core.AdManager
import app.core.Analytics3
import app.core.SettingsHolder
import app.core.BillingProvider
import app.core.CameraViewBindings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.core.Billing
import app.core.BillingProduct
import app.core.PayWallConfig
import app.core.PaywallConfigs
import app.core.PaywallManager
import app.core.AlignSmoothScroller
import app.core.RemoteConfig
import app.core.ScannerPrefs
import app.core.OfferDialogHelper
import app.core.SubscriptionPlan
import app.core.StatusBarUtils
import app.core.VipPlanAdapter
import app.core.DebouncedClickListener
import app.core.AnimatorEndListener
import app.core.VipActivityTask
import app.core.VipBackHandler
import app.core.VipTrialClickListener
import app.core.VipButtonShakeTask
import qr.barcode.scanner.ScannerApp
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import app.core.LegalLinkSpan

class VipActivity : BaseActivity() {
	
	lateinit var binding : CameraViewBindings
	@JvmField
	val plans = ArrayList<BillingProduct>()
	/**
	 * Index into plans of the plan the user has chosen; -1 means none, and every reader
	 * range-checks it against plans.
	 */
	var selectedIndex = -1
	@JvmField
	var defaultPlanIndex = 0
	/**
	 * Index of the last plan in plans that has free-trial days, or -1 when none has; setPlans
	 * recomputes it.
	 */
	@JvmField
	var trialIndex = -1
	var trialStarted : Boolean = false
	lateinit var billingProvider : BillingProvider
	var fromSource : String = "unknown"
	@JvmField
	var autoRewardShown : Boolean = false
	@JvmField
	var openCameraAfterFinish : Boolean = false
	val handler = Handler(Looper.getMainLooper())
	/**
	 * Delayed shake task for the purchase button; it is removed once a purchase starts and in
	 * onDestroy so it does not run after either.
	 */
	var pulseTask : Runnable? = null
	lateinit var payWallConfig : PayWallConfig
	var verticalLayout : Boolean = true
	
	companion object {
		private const val VIP_ENTER_ENTRY = "vip_enter"
		const val TAG = "VipActivity"
		
		/**
		 * Read once when the class loads; an empty remote value falls back to VIP_ENTER_ENTRY,
		 * which onResume and pickPaywall compare against.
		 */
		@JvmField
		val specialOfferPos : String =
			RemoteConfig.getString("conf_special_offer_pos").takeIf { it.isNotEmpty() } ?: VIP_ENTER_ENTRY
	}
	
	fun buyPlan(plan : BillingProduct?) {
		// A null plan subscribes to the settings' subscription product with the paywall's
		// defaultPlan; a SubscriptionPlan subscribes with its own plan id and offer token; any
		// other product is a one-time purchase.
		CoroutineScope(Dispatchers.Main).launch {
			if (plan == null) {
				billingProvider.subscribe(
					this@VipActivity, SettingsHolder.getInstance().subscriptionProductId,
					payWallConfig.defaultPlan, fromSource, null
				)
			} else if (plan is SubscriptionPlan) {
				billingProvider.subscribe(this@VipActivity, plan.productId, plan.planId, fromSource, plan.offerToken())
			} else {
				billingProvider.purchase(this@VipActivity, plan.productId, fromSource)
			}
			// Logged after the billing call; msg reads "svc_connect_true" only when the billing
			// client exists and is ready, otherwise "svc_connect_false".
			Analytics3.logEvent(
				"vip_dialog_go",
				bundleOf(
					"from" to fromSource,
					"result" to plan?.planId,
					"offer" to plan?.offerId,
					"msg" to "svc_connect_" + (billingProvider.billingClient?.isReady == true)
				)
			)
		}
	}
	
	fun pickPaywall() : PayWallConfig? {
		// Cases are tried in order and the first match wins: VIP users and welcome entries under
		// the vip_enter position get no offer; the welcome config wins over the loyalty one
		// whenever it has plans and the dialog has popped at least once.
		return when {
			Billing.isVip() -> null
			
			fromSource.equals("welcome", ignoreCase = false) && specialOfferPos == VIP_ENTER_ENTRY -> null
			
			// 优先挽回方案
			PaywallManager.getWelcomePaywallConfig().plans.isNotEmpty() && ScannerPrefs.getVipDialogPopCount() >= 1 ->
				PaywallManager.getWelcomePaywallConfig()
			
			// 忠诚用户挽回
			PaywallManager.getCurrentPaywallConfig() == PaywallConfigs.INSTANCE.get("default") &&
					PaywallManager.getLoyaltyPaywallConfig().plans.isNotEmpty() &&
					ScannerApp.instance.getSharedPreferences("pref_scanner", 0)
						.getBoolean("is_loyal_user", false) -> PaywallManager.getLoyaltyPaywallConfig()
			
			else -> null
		}
	}
	
	fun shouldShowAutoReward() : Boolean {
		// The auto reward slot is offered at most once per screen, never on a first-ever pop, and
		// never for VIP users, after a trial tap, or for the four listed entry sources.
		return if (autoRewardShown || ScannerPrefs.getVipDialogPopCount() <= 0) {
			false
		} else if (Billing.isVip()
			|| this.trialStarted
			|| this.fromSource.equals("reward_dialog", ignoreCase = false)
			|| this.fromSource.equals("welcome", ignoreCase = false)
			|| this.fromSource.equals("deep_learn", ignoreCase = false)
			|| this.fromSource.equals("first_anyscan_pop", ignoreCase = false)
		) {
			false
		} else true
	}
	
	fun showTrialOrBuy() {
		this.trialStarted = true
		val plan = plans.getOrNull(this.selectedIndex)
		// Shown first so a null plan keeps the overlay during the purchase; a plan without a trial
		// hides it again below.
		binding.overlayLayout.setVisibility(View.VISIBLE)
		
		this.pulseTask?.let { handler.removeCallbacks(it) }
		if (plan == null) {
			buyPlan(null)
		} else {
			val trialDays = plan.freeTrialDays()
			// Only a SubscriptionPlan with trial days gets the trial animation; for example, a
			// 7-day trial shows the enabled message with 7 and defers buyPlan to the listener on
			// the animation instead of calling it directly.
			val isTest = trialDays > 0 && plan is SubscriptionPlan
			binding.overlayLayout.setVisibility(if (isTest) View.VISIBLE else View.GONE)
			if (isTest) {
				(binding.actionView as TextView).text = getString(R.string.vip_free_trial_enabled_msg, trialDays)
				(binding.animationView as LottieAnimationView).playAnimation()
				(binding.animationView as LottieAnimationView).setMaxProgress(0.5F)
				(binding.animationView as LottieAnimationView).removeAllAnimatorListeners()
				(binding.animationView as LottieAnimationView).addAnimatorListener(AnimatorEndListener(Runnable { buyPlan(plan) }, 1))
			} else {
				buyPlan(plan)
			}
		}
	}
	
	fun setPlans(newPlans : ArrayList<BillingProduct>, notifyChange : Boolean) {
		// Plans are copied into the existing list, so the adapter keeps reading the same list
		// object.
		val plans = this.plans
		plans.clear()
		plans.addAll(newPlans)
		defaultPlanIndex = 0
		trialIndex = -1
		
		binding.progressView.setVisibility(View.GONE)
		// Records when plans were last shown; it is written on every setPlans call, including each
		// productDetails emission.
		ScannerPrefs.putLongPref(ScannerApp.instance, "vip_dialog_last_pop_time", System.currentTimeMillis(), false)
		// Example: plans [monthly, yearly, lifetime] with defaultPlan matching yearly, which has a
		// 3-day trial, and selectedIndex -1 give defaultPlanIndex 1, selectedIndex 1 and
		// trialIndex 1. With notifyChange false, a selection already in range is kept.
		for ((index, plan) in plans.withIndex()) {
			if (plan.planId == payWallConfig.defaultPlan) {
				defaultPlanIndex = index
			}
			if (plan.planId == payWallConfig.defaultPlan) {
				if (notifyChange || selectedIndex < 0 || selectedIndex >= plans.size) {
					selectedIndex = index
				}
			}
			if (plan.freeTrialDays() > 0) {
				trialIndex = index
			}
		}
		
		// The trial switch panel needs a trial plan and is hidden only when trialSwitch is exactly
		// false, so a null value still shows it.
		binding.bottomPanel.setVisibility(
			if (trialIndex >= 0 && payWallConfig.trialSwitch != false) View.VISIBLE else View.GONE
		)
		
		(binding.listView as RecyclerView).adapter?.notifyDataSetChanged()
		// The layout animation runs only for a paywall switch, not for refreshes from
		// productDetails.
		if (notifyChange) (binding.listView as RecyclerView).scheduleLayoutAnimation()
		updateActionButtons()
		(binding.listView as RecyclerView).let { rv ->
			val target = selectedIndex
			// Scrolls to the selection only when it is a valid index; an empty list leaves the
			// position unchanged.
			if (target >= 0 && target < plans.size) {
				rv.layoutManager.let { it as? LinearLayoutManager }?.apply {
					startSmoothScroll(AlignSmoothScroller(rv.context, 1).apply { targetPosition = target })
				}
			}
		}
		
		// A count that differs from the configured plans is logged as a config error; the screen
		// still shows whatever products are available.
		if (plans.size != payWallConfig.plans.size) {
			Analytics3.logEvent("vip_dialog_error", bundleOf("from" to fromSource, "msg" to "wrong config"))
		}
	}
	
	/** Brings the selected plan into view and starts its purchase (what VipActivityTask mode 2 does). */
	fun onPlanSelected() {
		VipActivityTask(this, 2).run()
	}
	
	fun updateActionButtons() {
		val size = plans.size
		// With no valid selection the button falls back to the continue text and the price label
		// is hidden.
		if (selectedIndex < 0 || selectedIndex >= size) {
			binding.closeButton.isSelected = false
			(binding.captionView as TextView).setText(getString(R.string.continue_use))
			binding.labelView.setVisibility(View.GONE)
		} else {
			val item = plans[selectedIndex]
			val daysCount = item.freeTrialDays()
			val hasDaysCount = daysCount > 0
			// The trial caption and price label appear only in the horizontal layout; for a 3-day
			// trial the caption gets 3 and the label the price and period, while vertical shows
			// the join text with the label hidden. The close button is selected for any trial
			// plan.
			val b = hasDaysCount && !verticalLayout
			binding.labelView.setVisibility(if (b) View.VISIBLE else View.GONE)
			binding.closeButton.isSelected = hasDaysCount
			if (!b) {
				(binding.captionView as TextView).setText(getString(R.string.join_premium))
			} else {
				(binding.captionView as TextView).setText(getString(R.string.free_trial_days, daysCount))
				(binding.labelView as TextView).setText(
					getString(
						R.string.free_trial_billing_price_detail,
						item.formattedPrice2, item.periodLabel()
					)
				)
			}
			
			(binding.subtitleView as TextView).setText(
				getString(
					if (hasDaysCount) R.string.vip_cancel_terms_free_trial else R.string.vip_cancel_terms
				)
			)
		}
	}
	
	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		val inflate = layoutInflater.inflate(R.layout.fragment_vip_subscribe, null, false)
		
		// a missing child view fails the same way a generated view binding does
		@Suppress("UNCHECKED_CAST")
		fun <T : View> requireChild(id : Int) : T =
			(ViewBindings.findChildViewById<View>(inflate, id) as T?)
				?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
		
		binding = CameraViewBindings(
			inflate as FrameLayout,
			requireChild(R.id.allFeatures),
			requireChild(R.id.cancel_terms),
			requireChild(R.id.close),
			requireChild(R.id.disclaimer),
			requireChild(R.id.freeTrialAnimation),
			requireChild(R.id.freeTrialEnableMsg),
			requireChild(R.id.loading),
			requireChild(R.id.payingLayout),
			requireChild(R.id.pricePhaseDetail),
			requireChild(R.id.privacy_text),
			requireChild(R.id.purchase),
			requireChild(R.id.purchaseLayout),
			requireChild(R.id.restore),
			requireChild(R.id.slogans),
			requireChild(R.id.trialLayout),
			requireChild(R.id.trialSwitch),
			requireChild(R.id.unlock),
			requireChild(R.id.vipAnimation),
			requireChild(R.id.vipPlans),
			requireChild(R.id.vipSlogan)
		)
		
		setContentView(inflate)
		this.fromSource =
			intent.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from") ?: "unknown"
		openCameraAfterFinish = getIntent().getBooleanExtra("openCameraAfterFinish", false)
		billingProvider = BillingProvider.getInstance(this)
		payWallConfig = PaywallManager.getCurrentPaywallConfig()
		
		@Suppress("UNCHECKED_CAST")
		onBackPressedDispatcher.addCallback(this, onBackPressed = VipBackHandler(this, 0) as (OnBackPressedCallback) -> Unit)
		
		val paywall = payWallConfig
		// Any layout value other than "vertical" gives the horizontal list.
		verticalLayout = paywall.layout == "vertical"
		
		run actionWindow@{
			val window = getWindow()
			window.addFlags(Integer.MIN_VALUE)
			window.setNavigationBarColor(0)
			
			// Screens after the first pop go edge-to-edge and skip the first-pop styling below.
			if (ScannerPrefs.getVipDialogPopCount() > 0){
				StatusBarUtils.enableEdgeToEdge(window)
				return@actionWindow
			}
			
			val window2 = getWindow()
			window2.addFlags(Integer.MIN_VALUE)
			window2.setNavigationBarColor(-0x1000000)
			
			binding.iconView.setAlpha(7E-1F)
			binding.iconView.setBackground(getDrawable(R.drawable.bg_vip_close_button))
		}
		
		// init layout
		(binding.listView as RecyclerView).adapter = if (verticalLayout) VipPlanAdapter(this, 1) else VipPlanAdapter(this, 0)
		(binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this, if (verticalLayout) 1 else 0, false)
		
		val backgroundImages = RemoteConfig.getString("vip_background_image")
		// Remote images are separated by semicolons; an empty value leaves only the bundled asset.
		val images = (if (backgroundImages.isEmpty()) "file:///android_asset/vip/vip_img1.webp" else backgroundImages)
			.split(';')
		// The pop count rotates the images: with "a;b;c" and a count of 4, 4 % 3 = 1 selects b.
		// The count is read here before the increment launched further down.
		val image = images[(ScannerPrefs.getVipDialogPopCount() % images.size).toInt()]
		Glide.with(this)
			.load(image)
			.error("file:///android_asset/vip/vip_img1.webp")
			.into(binding.badgeView)
		
		binding.closeButton.setOnClickListener(VipTrialClickListener(this, 0))
		binding.iconView.setOnClickListener(VipTrialClickListener(this, 1))
		binding.buttonView.setOnClickListener(VipTrialClickListener(this, 2))
		
		// hidden for VIP users
		binding.footerView.setVisibility(if (Billing.isVip()) View.GONE else View.VISIBLE)
		(binding.footerView as TextView).setPaintFlags((binding.footerView as TextView).getPaintFlags() or 8)
		binding.footerView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 3000L,
			VipBackHandler(this, 1)
		))
		
		StatusBarUtils.applyInsets(binding.rootFrame)
		
		// use a fixed text size when the headline is long
		val size = (binding.strokeLabel as TextView).text?.toString().orEmpty().length +
				(binding.titleView as TextView).text?.toString().orEmpty().length
		// Example: a stroke label of 10 characters plus a title of 15 gives 25, over 22, so both
		// are set to 22 sp.
		if (size > 22) {
			(binding.strokeLabel as TextView).setTextSize(22f)
			(binding.titleView as TextView).setTextSize(22f)
		}
		
		// Posted so it runs after the root view is attached and laid out, not during onCreate.
		binding.rootFrame.post(VipActivityTask(this, 0))
		initView()
		initListener()
		autoRewardShown = false
		
		lifecycleScope.launch {
			billingProvider.queryProduct(SettingsHolder.getInstance().subscriptionProductId, "vip_setup")
			billingProvider.queryProduct(SettingsHolder.getInstance().inAppProductId, "vip_setup")
		}
		
		lifecycleScope.launch {
			ScannerPrefs.putLongPref(
				ScannerApp.instance, "vip_dialog_pop_cnt", ScannerPrefs.getVipDialogPopCount() + 1, false
			)
			// Every product update rebuilds the list from the current payWallConfig, which a
			// special offer may have replaced, with notifyChange false so the user's selection
			// survives.
			billingProvider.productDetails.collect { setPlans(payWallConfig.getAvailableProducts() as ArrayList<BillingProduct>, false) }
		}
		
		if (shouldShowAutoReward()) {
			AdManager.get(this@VipActivity, "slot_vip_auto_reward").load(this@VipActivity)
		}
		Analytics3.logEvent(
			"vip_dialog_show",
			bundleOf("from" to fromSource)
		)
		
		pulseTask = VipButtonShakeTask(binding.buttonView, this)
		handler.postDelayed(this.pulseTask!!, 3000L)
		lifecycleScope.launch {
			// Starts from the current VIP state so only a change to true finishes the screen; a
			// repeated or unchanged value is ignored, and collection stops while the screen is not
			// resumed.
			val lastVip = Ref.BooleanRef()
			lastVip.element = Billing.isVip()
			
			this@VipActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				billingProvider.vipState.collect { vip -> if (vip != lastVip.element) { lastVip.element = vip; if (vip) finish() } }
			}
		}
	}
	
	fun applyPaywallLayout(newPaywall: PayWallConfig) {
		val enabled = newPaywall.layout == "vertical"
		// Adapter and layout manager are replaced only when the orientation changes; otherwise the
		// existing ones are refreshed by setPlans.
		if (enabled != this.verticalLayout) {
			this.verticalLayout = enabled
			(binding.listView as RecyclerView).adapter = if (enabled) VipPlanAdapter(this, 1) else VipPlanAdapter(this, 0)
			(binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this, if (this.verticalLayout) 1 else 0, false)
		}

		val controller = AnimationUtils.loadLayoutAnimation(
			this@VipActivity, R.anim.recyclerview_layout_animation
		)
		(this@VipActivity.binding.listView as RecyclerView).setLayoutAnimation(controller)
		// notifyChange true moves the selection to the default plan and plays the layout animation
		// set just above.
		setPlans(newPaywall.getAvailableProducts() as ArrayList<BillingProduct>, true)
	}
	
	/** After a special offer is taken: the offer's paywall layout and plans replace the shown ones. */
	fun launchSpecialOffer(offer : PayWallConfig) {
		lifecycleScope.launch {
			applyPaywallLayout(offer)
		}
	}
	
	/** The terms and privacy links under the purchase button (privacy_text). */
	fun initView() {
		val privacyText = binding.valueView as TextView
		// The HTML string is wrapped in a SpannableString so its link spans can be removed and
		// replaced.
		val text = SpannableString(Html.fromHtml(getString(R.string.privacy_terms_text), Html.FROM_HTML_MODE_LEGACY))
		for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
			val start = text.getSpanStart(span)
			val end = text.getSpanEnd(span)
			val flags = text.getSpanFlags(span)
			text.removeSpan(span)
			// Each URL span is swapped for a LegalLinkSpan over the same range with the same
			// flags, so the text shows the same links.
			text.setSpan(LegalLinkSpan(span, privacyText, 0), start, end, flags)
		}
		privacyText.text = text
	}
	
	/** Lets the links of privacy_text take clicks. */
	fun initListener() {
		(binding.valueView as TextView).movementMethod = LinkMovementMethod.getInstance()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		val runnable = this.pulseTask
		if (runnable != null) {
			this.handler.removeCallbacks(runnable)
		}
	}
	
	override fun onResume() {
		super.onResume()
		// Clears the overlay that showTrialOrBuy may have left visible before the screen was left.
		binding.overlayLayout.setVisibility(View.GONE)
		val newPaywall = pickPaywall()
		// An offer is shown only under the vip_enter position; marking autoRewardShown afterwards
		// blocks the auto reward on this screen.
		if (newPaywall != null && specialOfferPos == VIP_ENTER_ENTRY) {
			OfferDialogHelper.showSpecialOffer(this, VIP_ENTER_ENTRY, newPaywall, PopSpecialOfferAction(this, newPaywall))
			autoRewardShown = true
		}
	}
	
}
