/*
 * One provider per application context holds three things: the published product list, the store
 * details a purchase flow needs, and the purchase under way. onSetupFinished launches the product
 * query, and queryProduct fills productDetailsMap and the products flow. subscribe and purchase
 * find or fetch the details, remember source and selectedProduct, and launch the flow. onPurchases
 * or onPurchaseFailed report with that remembered pair and then clear it. Coroutines start on the
 * main thread under a supervisor job, so one failure does not cancel the rest.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pixie.billing.ProductIdQueryLoader
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.billing.PurchaseUpdatedCoroutine
import qr.barcode.scanner.billing.QueryProductDetail
import qr.barcode.scanner.billingrecall.offer.BillingRecallOfferHelper

/**
 * The app's billing repository, on top of [BillingManager]: the products the paywalls show (built
 * from the store's product details), the VIP state, the purchase flows, and the processing of the
 * store's purchases into the stored premium state that [Billing] reads.
 */
class BillingProvider private constructor(val context : Context) {
	/** Products known so far, in the order the store answered them. */
	val productDetails = MutableStateFlow<List<BillingProduct>>(emptyList())
	val products : StateFlow<List<BillingProduct>>
		get() = productDetails
	/** True while the user holds a purchase. */
	val vipState = MutableStateFlow(Billing.isVip())
	/** The store's details of each product asked, by product id; a purchase flow needs them. */
	val productDetailsMap = HashMap<String, ProductDetails>()
	/** Where the purchase under way was started, and what it buys; cleared once it is granted. */
	var source : String? = null
	var selectedProduct : BillingProduct? = null
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
	val billingManager = BillingManager(context, this)
	val billingClient : BillingClient?
		get() = billingManager.getBillingClient()
	
	/** Asks the store for the details of [productId] and publishes its plans on [productDetails]. */
	suspend fun queryProduct(productId : String, from : String) {
		// Only the configured subscription id is queried as SUBS; every other id, including one
		// not in the config, is asked for as an in-app product.
		val type = if (productId == SettingsHolder.getInstance().subscriptionProductId) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
		val params = QueryProductDetailsParams.newBuilder().setProductList(
			listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build())
		).build()
		val (result, detailsList) = @Suppress("UNCHECKED_CAST") QueryProductDetail(billingManager, params).run() as Pair<BillingResult, List<ProductDetails>?>
		// A failed query changes neither the map nor the flow, so products published earlier stay
		// visible. The event's msg is the code directly followed by the debug text.
		if (result.responseCode != 0 || detailsList == null) {
			Analytics3.logEvent("bill_query_product_error", Bundle().apply {
				putString("from", from)
				putString("msg", "${result.responseCode}${result.debugMessage}")
			})
			return
		}
		for (details in detailsList) {
			productDetailsMap[details.productId] = details
			// A subscription yields one plan per offer details entry (its base plan and each
			// offer). A product without subscription offers yields its one-time offer, or nothing
			// if it has none.
			val built = details.subscriptionOfferDetails?.map { planOf(details.productId, it) }
				?: listOfNotNull(details.oneTimePurchaseOfferDetails?.let { OneTimeProduct(details.productId, it.priceAmountMicros, it.formattedPrice, it.priceCurrencyCode) })
			// Old entries of this product are removed before the new ones are appended, so
			// querying again replaces rather than duplicates them. For example, [A, B] becomes [B,
			// A'] after A is queried again.
			productDetails.value = productDetails.value.filter { it.productId != details.productId } + built
		}
	}
	
	/** Starts the purchase flow of a subscription plan (and offer). */
	suspend fun subscribe(activity : Activity, productId : String, planId : String?, from : String, offerToken : String?) {
		// The details are fetched only when missing. If that query fails too, the method returns
		// before setting source, and no flow is launched.
		val details = productDetailsMap[productId] ?: queryProduct(productId, from).let { productDetailsMap[productId] } ?: return
		source = from
		// This takes the first product, in list order, with this product id and plan id; it is
		// null when none matches, and the later report then carries a null product.
		selectedProduct = productDetails.value.firstOrNull { it.productId == productId && it.planId == planId }
		billingManager.launchBillingFlow(activity, details, null, planId, offerToken)
	}
	
	/** Starts the purchase flow of a one-time product. */
	suspend fun purchase(activity : Activity, productId : String, from : String) {
		subscribe(activity, productId, null, from, null)
	}
	
	/** Restore: asks the store for the user's purchases again. */
	fun connectOnMainThread() {
		billingManager.connectOnMainThread()
	}
	
	/** Once the store is connected, the product details are asked for. */
	fun onSetupFinished() {
		scope.launch { with(ProductIdQueryLoader(this@BillingProvider)) { invoke() } }
	}
	
	/**
	 * The store's purchases (after a purchase flow or a query): the lifetime product counts when
	 * purchased, the subscription in any state. Unacknowledged ones are acknowledged. A change of the
	 * purchases or of the VIP state is stored and reported (VIP bought or lost).
	 */
	fun onPurchases(purchases : List<Purchase>) {
		val config = SettingsHolder.getInstance()
		var vip = false
		for (purchase in purchases) {
			// Only the first product of each purchase is looked at; a purchase of neither
			// configured id leaves vip as it was.
			val productId = purchase.products[0]
			if (productId == config.inAppProductId) {
				vip = vip || purchase.purchaseState == Purchase.PurchaseState.PURCHASED
			} else if (productId == config.subscriptionProductId) {
				vip = true
			}
			if (!purchase.isAcknowledged) {
				// Each unacknowledged purchase gets its own coroutine, so one failing
				// acknowledgement does not cancel the others.
				scope.launch { PurchaseUpdatedCoroutine(this@BillingProvider, purchase).run() }
			}
		}
		val token = purchases.joinToString(";") { it.purchaseToken }
		val app = ScannerApp.instance
		Analytics3.log("User VIP $vip")
		val wasVip = ScannerPrefs.hasPurchasedAdFree()
		// Nothing is stored or reported unless the tokens or the VIP flag changed, so repeated
		// queries with the same purchases are silent. For example, a stored "" with no VIP and no
		// purchases gives "" and false, and the block is skipped. A null stored token counts as
		// "".
		if (token != (ScannerPrefs.getStringPref(app, "gp_token", "") ?: "") || wasVip != vip) {
			// The state is stored before the callbacks run, so anything they read through
			// Billing.isPremium already sees the new value.
			ScannerPrefs.putBooleanPref(app, "has_purchase_ad_free", vip)
			ScannerPrefs.putStringPref(app, "gp_token", token)
			if (vip) {
				ScannerApp.billingReporter?.onVipPurchased(source, selectedProduct)
				// These are cleared after reporting, so a later change is not credited to this
				// flow's source and product.
				source = null
				selectedProduct = null
			} else {
				ScannerApp.billingReporter?.onVipLost()
				// The user who just lost Premium gets the recall offer on the screen in front.
				if (wasVip) (ActivityTracker.currentActivity() as? FragmentActivity)?.let {
					BillingRecallOfferHelper.showSpecialOffer(it, RecallAction("open_offer", emptyMap()))
				}
			}
		}
		// This is set on every call, even when nothing was stored, so observers end on the store's
		// latest answer.
		vipState.value = vip
	}
	
	/** A purchase flow that ended without a purchase: 1 is the user cancelling, anything else an error. */
	fun onPurchaseFailed(result : BillingResult) {
		val name = if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) "purchase_cancel" else "purchase_error"
		Analytics3.logEvent(name, Bundle().apply {
			putString("from", source)
			putInt("billingResponseCode", result.responseCode)
			putString("billingDebugMessage", result.debugMessage)
		})
		source = null
		selectedProduct = null
	}
	
	/** A one-time (lifetime) product: no period, no trial, no tags. */
	class OneTimeProduct(productId : String, val priceAmountMicros : Long, val formattedPrice : String, val currency : String) : BillingProduct(productId, productId) {
		/**
		 * Micros are millionths of the currency unit: 4,990,000 gives "4.99", written with the
		 * default locale's decimal separator.
		 */
		override fun getDiscountedPrice() : CurrencyAmount = CurrencyAmount(currency, String.format("%.2f", priceAmountMicros / 1000000.0))
		override fun getFormattedPrice2() : String = formattedPrice
		override fun getFreeTrialPeriod() : String? = null
		override fun getOfferTags() : List<*> = emptyList<String>()
		override fun getSubscriptionPeriod() : String? = null
	}
	
	companion object {
		@Volatile
		private var instance : BillingProvider? = null
		
		/** The running application's provider, built on first use. */
		@JvmStatic
		fun getInstance(context : Context) : BillingProvider {
			val app = context.applicationContext ?: context
			// The volatile read avoids locking once the provider is built, and the second check
			// inside the lock keeps two threads from building two providers. A provider built for
			// another context object is replaced.
			return instance?.takeIf { it.context === app } ?: synchronized(this) {
				instance?.takeIf { it.context === app } ?: BillingProvider(app).also { instance = it }
			}
		}
		
		/** A plan of a subscription offer: its recurring (last) pricing phase, and a free phase as its trial. */
		private fun planOf(productId : String, offer : ProductDetails.SubscriptionOfferDetails) : SubscriptionPlan {
			val phases = offer.pricingPhases.pricingPhaseList
			// The final phase is the price that recurs after any trial or intro phase; last()
			// throws when an offer has no phases.
			val recurring = phases.last()
			// Only a zero-priced phase counts as the trial. [free P3D, 4.99 P1M] gives trial P3D
			// and price 4.99, while [0.99 P1M, 4.99 P1M] gives no trial and price 4.99.
			val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
			return SubscriptionPlan(
				productId, offer.basePlanId, offer.offerId, offer.offerToken, recurring.formattedPrice, recurring.priceAmountMicros,
				recurring.priceCurrencyCode, recurring.billingPeriod, trial?.billingPeriod, offer.offerTags
			)
		}
	}
}
