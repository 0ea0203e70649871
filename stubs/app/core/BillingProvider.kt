package app.core

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for the app's Google Play Billing provider (the billing repository the paywall reads:
 * product list, VIP state, subscribe/purchase), which cannot reach Google Play here.
 *
 * - It answers unpaid: vipState starts from [Billing] (unpaid) and only a test's own call to
 *   [setPurchaseForTest] sets a purchase.
 * - Product details are built from the ids the app asks for: [queryProduct] with the subscription
 *   id gives one plan per base plan id that the app's paywalls name (PaywallConfigs); any other id
 *   gives a one-time product of that id. Prices are placeholders by billing period.
 * - [subscribe] and [purchase] open no store: each flow ends as if the user cancelled it
 *   (response 1, USER_CANCELED), so nothing is bought.
 * - There is no Play Billing connection: [billingClient] is null.
 */
class BillingProvider private constructor(val context: Context) {
	/** Products known so far, in the order they were built. */
	val productDetails = MutableStateFlow<List<BillingProduct>>(emptyList())
	val products : StateFlow<List<BillingProduct>>
		get() = productDetails
	/** True while the user holds a purchase. */
	val vipState = MutableStateFlow(Billing.isVip())
	val billingClient : BillingClient? = null
	
	/** Builds the details of [productId] (if not built yet) and publishes them on [productDetails]. */
	suspend fun queryProduct(productId : String, from : String) {
		Log.d(TAG, "queryProduct $productId from $from")
		if (productDetails.value.any { it.productId == productId }) return
		val built = ArrayList<BillingProduct>()
		if (productId == SettingsHolder.getInstance().subscriptionProductId) {
			val planIds = LinkedHashSet<String>()
			for (name in PAYWALL_NAMES) {
				@Suppress("UNCHECKED_CAST")
				planIds.addAll(PaywallConfigs.INSTANCE.get(name).plans as List<String>)
			}
			for (planId in planIds) {
				val period = periodOf(planId)
				val micros = placeholderMicros(period)
				built.add(
					SubscriptionPlan(
						productId, planId, null, "$productId:$planId", format(micros), micros, CURRENCY,
						period, null, emptyList<String>()
					)
				)
			}
		} else {
			built.add(OneTimeProduct(productId, placeholderMicros(null)))
		}
		productDetails.value = productDetails.value + built
	}
	
	/** Starts the purchase flow of a subscription plan; here it ends cancelled. */
	suspend fun subscribe(activity : Activity, productId : String, planId : String?, from : String, offerToken : String?) {
		Log.d(TAG, "subscribe $productId/$planId from $from: no store here, USER_CANCELED")
	}
	
	/** Starts the purchase flow of a one-time product; here it ends cancelled. */
	suspend fun purchase(activity : Activity, productId : String, from : String) {
		Log.d(TAG, "purchase $productId from $from: no store here, USER_CANCELED")
	}
	
	/** Restore: asks the store for the user's purchases again; here the answer is [Billing]'s. */
	fun connectOnMainThread() {
		vipState.value = Billing.isVip()
	}
	
	/** For tests only: sets or clears a purchase. */
	fun setPurchaseForTest(vip : Boolean) {
		Billing.setPurchaseForTest(vip)
		vipState.value = vip
	}
	
	/** A one-time (lifetime) product: no period, no trial, no tags. */
	class OneTimeProduct(productId : String, val priceAmountMicros : Long) : BillingProduct(productId, productId) {
		override fun getDiscountedPrice() : CurrencyAmount = CurrencyAmount(CURRENCY, String.format("%.2f", priceAmountMicros / 1000000.0))
		override fun getFormattedPrice2() : String = format(priceAmountMicros)
		override fun getFreeTrialPeriod() : String? = null
		override fun getOfferTags() : List<*> = emptyList<String>()
		override fun getSubscriptionPeriod() : String? = null
	}
	
	companion object {
		private const val TAG = "BillingProvider"
		private const val CURRENCY = "USD"
		private val PAYWALL_NAMES = listOf("first", "welcome", "default", "loyalty")
		
		@Volatile
		private var instance : BillingProvider? = null
		
		@JvmStatic
		fun getInstance(context : Context) : BillingProvider =
			instance ?: synchronized(this) {
				instance ?: BillingProvider(context.applicationContext ?: context).also { instance = it }
			}
		
		/** ISO 8601 period named by a plan id such as "vip-1-year"; P1M if it names none. */
		private fun periodOf(planId : String) : String = when {
			planId.contains("week") -> "P1W"
			planId.contains("year") -> "P1Y"
			else -> "P1M"
		}
		
		private fun placeholderMicros(period : String?) : Long = when (period) {
			"P1W" -> 1_990_000L
			"P1M" -> 4_990_000L
			"P1Y" -> 29_990_000L
			else -> 49_990_000L
		}
		
		private fun format(micros : Long) : String = "$" + String.format(java.util.Locale.US, "%.2f", micros / 1000000.0)
	}
}
