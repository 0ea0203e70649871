package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.internal.play_billing.zzjs
import kotlinx.coroutines.CompletableDeferred
import java.util.Objects

class BillingManager(
    val context: Context,
    val listener: TaggedHolder,
) : BillingListener {
    private val billingClientHolder = lazy(LazyFactory(this, 6))
    val purchases = ArrayList<Purchase>()
    val maxRetries = 5
    var retryCount = 0
    var retryDelayMs = 500L
    val retryRefreshPurchases = 3
    var refreshRetryCount = 0
    val mainHandler = Handler(Looper.getMainLooper())
    val sequenceTracker = SequenceTracker()
    var retryPurchaseAck: RetryTask? = null
    val pendingCallbacks = ArrayList<(SequenceResult) -> Unit>()
    val queuedCallbacks = ArrayList<(SequenceResult) -> Unit>()
    val productDetailsCache = mutableMapOf<String, ProductDetails>()

    init {
        val onConnected = BillingTask(this, 0)
        getBillingClient().startConnection(ImageHandler(6, this, onConnected, false))
    }

    fun getBillingClient(): PlayBillingClient = billingClientHolder.value as PlayBillingClient

    fun connectOnMainThread() {
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post(BillingTask(this, 1))
            return
        }
        val tracker = sequenceTracker
        // A running sequence only gets a restart request; otherwise a new sequence starts.
        val result = if (tracker.activeId != null) {
            tracker.restartRequested = true
            SequenceQueued
        } else {
            val next = tracker.counter + 1L
            tracker.counter = next
            tracker.activeId = next
            SequenceStart(next)
        }
        when (result) {
            is SequenceStart -> {
                val sequenceId = result.id

                retryPurchaseAck?.let { mainHandler.removeCallbacks(it) }
                retryPurchaseAck = null
                refreshRetryCount = 0
                productDetailsCache.clear()
                queryPurchasesAsync(sequenceId)
            }
            SequenceQueued -> Unit
        }
    }

    fun endSequence(
        sequenceId: Long,
        resultCode: SequenceResult
    ) {
        val tracker = sequenceTracker
        val activeId = tracker.activeId
        val action = if (activeId == null || activeId != sequenceId) {
            SequenceNoop
        } else if (!tracker.restartRequested) {
            tracker.activeId = null
            SequenceSkip
        } else {
            tracker.restartRequested = false
            val next = tracker.counter + 1L
            tracker.counter = next
            tracker.activeId = next
            SequenceRestart(next)
        }
        if (action == SequenceNoop) return
        retryPurchaseAck?.let { mainHandler.removeCallbacks(it) }
        retryPurchaseAck = null

        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        when (action) {
            SequenceNoop -> Unit
            SequenceSkip -> notifyListeners(callbacks, resultCode)
            is SequenceRestart -> {
                // Callbacks queued during this sequence wait for the restarted one.
                pendingCallbacks.addAll(queuedCallbacks)
                queuedCallbacks.clear()
                notifyListeners(callbacks, resultCode)
                val nextSequenceId = action.id
                retryPurchaseAck?.let { mainHandler.removeCallbacks(it) }
                retryPurchaseAck = null
                refreshRetryCount = 0
                productDetailsCache.clear()
                queryPurchasesAsync(nextSequenceId)
            }
        }
    }

    fun queryPurchasesAsync(sequenceId: Long) {
        if (!sequenceTracker.isActive(sequenceId)) return
        val callback = QueryCallback(this, sequenceId)
        val client = getBillingClient()
        val responseListener = QueryResponseListener(callback, 1)
        if (PlayBillingClient.executeAsync(
                QueryPurchasesTask(client, responseListener, "inapp"),
                30000L,
                QueryTimeoutTask(23, client, responseListener),
                client.callbackHandler(),
                client.executor()
            ) == null
        ) {
            val result = client.connectionStateResult()
            client.logFailure(9, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC, result)
            responseListener.onQueryPurchasesResponse(result, zzca.o())
        }
    }

    fun handlePurchase(purchase: Purchase) {
        val json = purchase.json
        val accountId = json.optString("obfuscatedAccountId")
        val profileId = json.optString("obfuscatedProfileId")
        val accountIdentifiers = if (accountId == null && profileId == null) null else TaggedValue(accountId, 4)
        val purchaseAccount = accountIdentifiers?.value
        if (!purchaseAccount.isNullOrBlank()) {
            val validAccounts = arrayListOf(
                Analytics.userId(),
                Log.dataStore.let { KeyValueStore.accountId() },
                Log.dataStore.let { KeyValueStore.accountId() }
            )
            val isValid = validAccounts.any {
                it.isNotBlank() && it == purchaseAccount
            }
            if (isValid) {
                purchase.getProducts().joinToString(",")
                purchase.getPurchaseState()
                TextUtils.isEmpty(purchase.json.optString("orderId"))
                purchases.add(purchase)
                return
            }
            val productIds = purchase.getProducts().joinToString(",")
            Analytics.log(
                "Got a purchase with invalid account id. products: $productIds state: ${purchase.getPurchaseState()}"
            )
            Log.reporter.record(Exception("invalid purchase"))
        } else {
            purchase.getProducts().joinToString(",")
            purchase.getPurchaseState()
            TextUtils.isEmpty(purchase.json.optString("orderId"))
        }
        purchases.add(purchase)
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        val token = purchase.getPurchaseToken() ?: throw IllegalArgumentException("Purchase token must be set")
        val params = AcknowledgeParams()
        params.purchaseToken = token
        val completion = CompletableDeferred<BillingResult>()
        getBillingClient().acknowledgePurchase(params) { result ->
            completion.complete(result)
        }
        val result = completion.await()
        if (result.responseCode != 0) {
            val bundle = Bundle().apply {
                putString("message", "${result.responseCode}${result.debugMessage}")
            }
            Analytics.logEvent("billing_ack_event", bundle)
        }
    }

    val isReady: Boolean
        get() {
            val client = getBillingClient()
            if (client.ready) return true
            return client.checkConnected()
        }

    fun launchBillingFlow(
        activity: Activity,
        details: ProductDetails,
        extras: List<*>?,
        basePlanId: String?,
        offerToken: String?
    ) {
        val productType = details.productType

        val productParamsBuilder = ProductParamsBuilder(6, false)
        productParamsBuilder.productDetails = details
        if (details.oneTimePurchaseOfferDetails != null) {
            val oneTimeOfferToken = details.oneTimePurchaseOfferDetails!!.d
            if (oneTimeOfferToken != null) {
                productParamsBuilder.offerToken = oneTimeOfferToken
            }
        }
        if (productType == "subs") {
            val offers = details.subscriptionOfferDetails
            // Falls back to the first offer when no offer matches the requested plan and token.
            val index = (offers?.indexOfFirst { offer ->
                val basePlanMatches = if (basePlanId != null) offer.basePlanId == basePlanId else true
                val offerMatches = if (offerToken != null) offer.offerToken == offerToken else true
                basePlanMatches && offerMatches
            } ?: 0).coerceAtLeast(0)
            if (offers != null) {
                val offer = offers.getOrNull(index)
                if (offer != null) {
                    val selectedToken = offer.offerToken
                    if (TextUtils.isEmpty(selectedToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    productParamsBuilder.offerToken = selectedToken
                }
            }
        }

        val productParams = listOf(ProductParams(productParamsBuilder))
        val productDetailsParamsList = ArrayList<ProductParams?>(productParams)
        val currentUserId = Analytics.userId()
        if (productDetailsParamsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        for (paramsObj in productDetailsParamsList) {
            if (paramsObj == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
        }
        val flowParams = FlowParamsBuilder()
        flowParams.hasProductData = !productDetailsParamsList[0]!!.productDetails.zza().isEmpty()
        flowParams.obfuscatedAccountId = currentUserId
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalTransaction = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalTransaction) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        flowParams.subscriptionUpdate = SubscriptionUpdate()
        flowParams.extraParams = ArrayList()
        flowParams.productDetailsParamsList = zzca.n(productDetailsParamsList)
        details.productId
        Objects.toString(extras)

        val pendingLaunch = PendingBillingLaunch(1, this, activity, flowParams)
        if (isReady) {
            pendingLaunch.run()
            return
        }
        retryCount = 0
        retryDelayMs = 500L
        getBillingClient().startConnection(ImageHandler(6, this, pendingLaunch, false))
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            purchases?.forEach { handlePurchase(it) }
            listener.onPurchases(this.purchases)
            return
        }
        val eventBundle = Bundle()
        if (purchases != null && !purchases.isEmpty()) {
            eventBundle.putString("name", purchases[0].getProducts()[0])
            purchases[0].getProducts()[0]
        }
        eventBundle.putInt("error", billingResult.responseCode)
        eventBundle.putString("message", billingResult.debugMessage)
        eventBundle.putInt("sub_code", billingResult.subCode)
        Analytics.logEvent("bill_purchase_error${billingResult.responseCode}", eventBundle)
        if (billingResult.responseCode == 1) {
            listener.onPurchaseFailed(billingResult)
            return
        }
        listener.onPurchaseFailed(billingResult)
        Analytics.log("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode} subCode: ${billingResult.subCode} msg: ${billingResult.debugMessage}")
    }

    companion object {

        @JvmField
        val RETRY_RESPONSE_CODES: Set<Int> = setOf(12, -1, 2, 6)

        @JvmStatic
        fun notifyListeners(
            callbacks: List<(SequenceResult) -> Unit>,
            resultCode: SequenceResult
        ) {
            callbacks.forEach { callback ->
                runCatching { callback.invoke(resultCode) }
                    .onFailure { e -> Log.reporter.record(e) }
            }
        }
    }
}
