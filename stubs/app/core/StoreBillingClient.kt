// Stand-in for the store's billing service behind Google Play Billing's client (the Play Store app, which is not on this machine).
package app.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.*
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * Stand-in for the store's billing service behind Google Play Billing's [BillingClient] (the Play
 * Store app, which is not on this machine). The app's BillingManager builds it where a device
 * builds the library's client, and calls it through the library's own API.
 *
 * - It connects at once.
 * - Product details are built from the ids asked: a subscription gets one base plan per plan id
 *   that the app's paywalls name (PaywallConfigs), a one-time product one offer; prices by
 *   billing period.
 * - It holds no purchase (unpaid), and every purchase flow ends as the user cancelling it.
 * - Only a test's own call to [recordPurchase] puts a purchase in it (told to the app as the store
 *   tells a completed purchase); [losePurchases] takes them away again (refund, expiry), which the
 *   app learns at its next query.
 * - Acknowledging marks the purchase acknowledged; the other calls answer FEATURE_NOT_SUPPORTED.
 */
class StoreBillingClient(val context: Context, val listener: PurchasesUpdatedListener) : BillingClient() {
	private val handler = Handler(Looper.getMainLooper())
	private var connected = false
	/** Purchases held for this user, by token. */
	val purchases = LinkedHashMap<String, JSONObject>()

	override fun startConnection(listener: BillingClientStateListener) {
		connected = true
		// Play Billing binds to the Play Store service and setup can fail, but here setup always
		// reports OK.
		handler.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
	}

	override fun endConnection() {
		connected = false
	}

	override fun isReady(): Boolean = connected

	override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

	override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
		// Play Billing returns details only for products set up in the Play Console, but this stub
		// makes details for every id asked, so an unknown id never comes back missing.
		val details = params.zza().map { (it as QueryProductDetailsParams.Product).let { product -> productDetails(product.zza(), product.zzb()) } }
		handler.post { listener.onProductDetailsResponse(result(BillingResponseCode.OK), details) }
	}

	override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
		val held = purchases.values.filter { it.optString("type") == params.zza() }.map { Purchase(it.toString(), "") }
		handler.post { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held) }
	}

	override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
		// Unlike Play Billing, which opens the store's purchase screen, this stub shows nothing:
		// the launch returns OK and the purchases listener then always hears USER_CANCELED.
		handler.post { listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
		return result(BillingResponseCode.OK)
	}

	override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
		val purchase = purchases[params.purchaseToken]
		purchase?.put("acknowledged", true)
		handler.post { listener.onAcknowledgePurchaseResponse(result(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)) }
	}

	/** For tests only: the user has bought [productId] (a subscription or one-time product); the app is told as after a purchase flow. */
	fun recordPurchase(productId: String, productType: String) {
		val token = UUID.randomUUID().toString()
		val json = JSONObject().put("orderId", "GPA.${token.take(8)}").put("packageName", context.packageName)
			.put("productId", productId).put("type", productType).put("purchaseTime", System.currentTimeMillis())
			.put("purchaseState", 0).put("purchaseToken", token).put("acknowledged", false).put("autoRenewing", productType == ProductType.SUBS)
		purchases[token] = json
		handler.post { listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(Purchase(json.toString(), ""))) }
	}

	/** For tests only: the user's purchases end (refunded or expired); nothing is told until the app asks again. */
	fun losePurchases() {
		purchases.clear()
	}

	private fun productDetails(productId: String, productType: String): ProductDetails {
		val json = JSONObject().put("productId", productId).put("type", productType).put("title", productId)
			.put("name", productId).put("description", productId).put("packageName", context.packageName)
		if (productType == ProductType.SUBS) {
			val offers = JSONArray()
			val planIds = LinkedHashSet<String>()
			for (name in listOf("first", "welcome", "default", "loyalty")) {
				@Suppress("UNCHECKED_CAST")
				planIds.addAll(PaywallConfigs.INSTANCE.get(name).plans as List<String>)
			}
			for (planId in planIds) {
				val period = when {
					planId.contains("week") -> "P1W"
					planId.contains("year") -> "P1Y"
					else -> "P1M"
				}
				offers.put(JSONObject().put("basePlanId", planId).put("offerIdToken", "$productId:$planId")
					.put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(price(micros(period)).put("billingPeriod", period)
						.put("recurrenceMode", 1).put("billingCycleCount", 0))))
			}
			json.put("subscriptionOfferDetails", offers)
		} else {
			json.put("oneTimePurchaseOfferDetails", price(micros(null)).put("offerIdToken", productId))
		}
		val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
		constructor.isAccessible = true
		return constructor.newInstance(json.toString())
	}

	private fun micros(period: String?): Long = when (period) {
		"P1W" -> 1_990_000L
		"P1M" -> 4_990_000L
		"P1Y" -> 29_990_000L
		else -> 49_990_000L
	}

	private fun price(micros: Long): JSONObject = JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD")
		.put("formattedPrice", "$" + String.format(Locale.US, "%.2f", micros / 1000000.0))

	private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

	private fun unsupported(): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

	/**
	 * Play Billing answers per feature, but this stub reports every feature as
	 * FEATURE_NOT_SUPPORTED.
	 */
	override fun isFeatureSupported(feature: String): BillingResult = unsupported()
	override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
	override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
	override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()
	/**
	 * Play Billing consumes an owned one-time purchase here, but this stub consumes nothing and
	 * always answers FEATURE_NOT_SUPPORTED.
	 */
	override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = listener.onConsumeResponse(unsupported(), params.purchaseToken)
	override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null)
	override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = listener.onExternalOfferReportingDetailsResponse(unsupported(), null)
	override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = listener.onBillingConfigResponse(unsupported(), null)
	override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported())
	override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = listener.onExternalOfferAvailabilityResponse(unsupported())
	@Deprecated("Deprecated in the library")
	override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = listener.onPurchaseHistoryResponse(unsupported(), null)
	@Deprecated("Deprecated in the library")
	override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = listener.onPurchaseHistoryResponse(unsupported(), null)
	@Deprecated("Deprecated in the library")
	override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
		queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build(), listener)
	@Deprecated("Deprecated in the library")
	override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = listener.onSkuDetailsResponse(unsupported(), null)
}
