/*
 * Keeps one store billing connection and runs numbered purchase-query sequences over it, one at a
 * time. Construction starts the connection. ConnectionListener retries it with a doubling delay;
 * once connected, connectOnMainThread either starts a sequence or, if one is already running,
 * flags a single restart. queryPurchasesAsync fetches in-app and then subscription purchases and
 * hands both to PurchasesQueryTask on the main thread. endSequence closes a sequence, notifies
 * pendingCallbacks and starts any flagged restart. Purchases from launchBillingFlow arrive in
 * onPurchasesUpdated, pass through handlePurchase into the purchases list and go on to the
 * listener.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.Objects

class BillingManager(
    val context: Context,
    val listener: BillingProvider,
) : PurchasesUpdatedListener {
    // On a device: BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(..).build()
    private val billingClientHolder = lazy { StoreBillingClient(context, this) }
    /**
     * This class only appends to this list. onPurchasesUpdated adds each reported purchase and
     * then passes the whole list to the listener, so a purchase reported in two updates is listed
     * twice.
     */
    val purchases = ArrayList<Purchase>()
    /**
     * With maxRetries 5 and a 500 ms start, reconnects wait 500, 1000, 2000, 4000 and 8000 ms, and
     * the sixth failure only logs. Every ConnectionListener shares retryCount and retryDelayMs. A
     * successful setup resets them, and so does launchBillingFlow before it reconnects.
     */
    val maxRetries = 5
    var retryCount = 0
    var retryDelayMs = 500L
    /**
     * The refresh counter is reset to 0 whenever a sequence starts or restarts, so each sequence
     * counts from zero.
     */
    val retryRefreshPurchases = 3
    var refreshRetryCount = 0
    /**
     * Connection retries, query results and the ack retry runnable are all scheduled on this
     * main-looper handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val sequenceTracker = SequenceTracker()
    /**
     * This runnable is pending on mainHandler. Every sequence start, restart and end removes and
     * clears it, so a retry scheduled for one sequence cannot fire during the next.
     */
    var retryPurchaseAck: Runnable? = null
    /**
     * These callbacks are told the result of the running sequence when it ends.
     */
    val pendingCallbacks = ArrayList<(SequenceResult) -> Unit>()
    /**
     * These callbacks wait for the sequence after a restart. endSequence moves them into
     * pendingCallbacks only on SequenceRestart.
     */
    val queuedCallbacks = ArrayList<(SequenceResult) -> Unit>()
    /** Purchases confirmed by the running query sequence, by purchase token. */
    val productDetailsCache = mutableMapOf<String, Purchase>()

    /**
     * Connecting starts at construction. onConnected requests a sequence before telling the
     * listener that setup finished. Because reconnects reuse the same Runnable, every reconnection
     * repeats both steps.
     */
    init {
        val onConnected = Runnable { connectOnMainThread(); listener.onSetupFinished() }
        getBillingClient().startConnection(ConnectionListener(onConnected))
    }

    fun getBillingClient(): BillingClient = billingClientHolder.value

    /**
     * Connects the client, retrying a failed or lost connection up to maxRetries times with a
     * doubling delay; runs onConnected once it is set up.
     */
    inner class ConnectionListener(private val onConnected: Runnable) : BillingClientStateListener {
        /**
         * Success resets the backoff, so a later disconnect starts again at 500 ms. Any other code
         * is handled like a lost connection.
         */
        override fun onBillingSetupFinished(result: BillingResult) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                retryCount = 0
                retryDelayMs = 500L
                onConnected.run()
            } else {
                retry()
            }
        }

        override fun onBillingServiceDisconnected() {
            retry()
        }

        private fun retry() {
            // Once maxRetries attempts are spent, the connection stays down until
            // launchBillingFlow resets the counters and connects again.
            if (retryCount >= maxRetries) {
                Analytics3.log("billing connection failed after $retryCount retries")
                return
            }
            retryCount++
            val delay = retryDelayMs
            retryDelayMs *= 2
            // This reconnects with the same listener, so success still runs the onConnected it was
            // made with.
            mainHandler.postDelayed({ getBillingClient().startConnection(this) }, delay)
        }
    }

    /**
     * Calls from other threads are re-posted to the main looper, so this method only changes the
     * tracker on the main thread.
     */
    fun connectOnMainThread() {
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post { connectOnMainThread() }
            return
        }
        val tracker = sequenceTracker
        // A running sequence only gets a restart request; otherwise a new sequence starts.
        val result = if (tracker.activeId != null) {
            tracker.restartRequested = true
            SequenceQueued
        } else {
            // Ids come from counter, which only grows. With counter 3 and nothing active, the new
            // sequence is 4. A call while 4 is active just sets restartRequested, and several such
            // calls still yield one restart.
            val next = tracker.counter + 1L
            tracker.counter = next
            tracker.activeId = next
            SequenceStart(next)
        }
        when (result) {
            is SequenceStart -> {
                val sequenceId = result.id

                // Per-sequence state is cleared before querying, so values left by an earlier
                // sequence don't carry into the new one.
                retryPurchaseAck?.let { mainHandler.removeCallbacks(it) }
                retryPurchaseAck = null
                refreshRetryCount = 0
                productDetailsCache.clear()
                queryPurchasesAsync(sequenceId)
            }
            else -> Unit
        }
    }

    /**
     * Closes sequenceId and decides what follows. With activeId 4, endSequence(3) is ignored.
     * endSequence(4) without the restart flag clears activeId and tells pendingCallbacks. With the
     * flag, it activates 5, tells the same callbacks, moves queuedCallbacks into pending and
     * queries again.
     */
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

        // The snapshot is taken and the list cleared before any callback runs. Callbacks added
        // during notification therefore wait for a later end instead of receiving this result.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        when (action) {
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
            else -> Unit
        }
    }

    /** Asks the store for the in-app purchases, then the subscriptions, and hands both answers to PurchasesQueryTask. */
    fun queryPurchasesAsync(sequenceId: Long) {
        // A sequence that has ended or been replaced stops here without querying.
        if (!sequenceTracker.isActive(sequenceId)) return
        val client = getBillingClient()
        // The subscription query starts only inside the in-app callback, so both results reach
        // PurchasesQueryTask together. The task is posted through mainHandler so it runs on the
        // main thread.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build()) { inAppResult, inAppPurchases ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { subsResult, subscriptionPurchases ->
                mainHandler.post {
                    PurchasesQueryTask(this, sequenceId, inAppResult, inAppPurchases, subsResult, subscriptionPurchases).invoke()
                }
            }
        }
    }

    /**
     * Every branch ends by appending the purchase. A purchase with a blank account id is kept as
     * it is. One whose account id differs from the signed-in uid, or has any account id while the
     * uid is empty, is logged and reported to Crashlytics but still kept. JSONObject throws on
     * malformed originalJson before anything is added.
     */
    fun handlePurchase(purchase: Purchase) {
        val json = JSONObject(purchase.originalJson)
        val purchaseAccount = purchase.accountIdentifiers?.obfuscatedAccountId
        if (!purchaseAccount.isNullOrBlank()) {
            val validAccounts = arrayListOf(accountId())
            val isValid = validAccounts.any {
                it.isNotBlank() && it == purchaseAccount
            }
            if (isValid) {
                purchase.getProducts().joinToString(",")
                purchase.getPurchaseState()
                TextUtils.isEmpty(json.optString("orderId"))
                purchases.add(purchase)
                return
            }
            val productIds = purchase.getProducts().joinToString(",")
            Analytics3.log(
                "Got a purchase with invalid account id. products: $productIds state: ${purchase.getPurchaseState()}"
            )
            FirebaseCrashlytics.getInstance().recordException(Exception("invalid purchase"))
        } else {
            purchase.getProducts().joinToString(",")
            purchase.getPurchaseState()
            TextUtils.isEmpty(json.optString("orderId"))
        }
        purchases.add(purchase)
    }

    /**
     * Suspends until the client's callback completes the deferred. A null token throws
     * IllegalArgumentException. A non-zero response is only logged, as the code joined to the
     * debug message (5 and "x" give "5x"), and is never thrown.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val token = purchase.getPurchaseToken() ?: throw IllegalArgumentException("Purchase token must be set")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        val completion = CompletableDeferred<BillingResult>()
        getBillingClient().acknowledgePurchase(params) { result ->
            completion.complete(result)
        }
        val result = completion.await()
        if (result.responseCode != 0) {
            val bundle = Bundle().apply {
                putString("message", "${result.responseCode}${result.debugMessage}")
            }
            Analytics3.logEvent("billing_ack_event", bundle)
        }
    }

    val isReady: Boolean
        get() {
            return getBillingClient().isReady
        }

    /**
     * Builds one ProductDetailsParams and launches it at once if the client is ready, otherwise
     * after a fresh connection.
     */
    fun launchBillingFlow(
        activity: Activity,
        details: ProductDetails,
        extras: List<*>?,
        basePlanId: String?,
        offerToken: String?
    ) {
        val productType = details.productType

        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productParamsBuilder.setProductDetails(details)
        if (productType == "subs") {
            val offers = details.subscriptionOfferDetails
            // Falls back to the first offer when no offer matches the requested plan and token.
            val index = (offers?.indexOfFirst { offer ->
                val basePlanMatches = if (basePlanId != null) offer.basePlanId == basePlanId else true
                val offerMatches = if (offerToken != null) offer.offerToken == offerToken else true
                basePlanMatches && offerMatches
            } ?: 0).coerceAtLeast(0)
            // Example: with offers for base plans m and y, basePlanId y and offerToken null, the
            // index is 1. When nothing matches, indexOfFirst returns -1, which is raised to 0.
            // Null offers set no token, and an in-app product never gets one.
            if (offers != null) {
                val offer = offers.getOrNull(index)
                if (offer != null) {
                    val selectedToken = offer.offerToken
                    if (TextUtils.isEmpty(selectedToken)) {
                        // A chosen offer with an empty token stops the launch before anything is
                        // sent.
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    productParamsBuilder.setOfferToken(selectedToken)
                }
            }
        }

        val productParams = listOf(productParamsBuilder.build())
        val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams?>(productParams)
        // The id is empty before sign-in, and the flow then carries an empty account id.
        val currentUserId = accountId()
        if (productDetailsParamsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        for (paramsObj in productDetailsParamsList) {
            if (paramsObj == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(currentUserId)
            .setProductDetailsParamsList(productDetailsParamsList.filterNotNull())
            .build()
        details.productId
        Objects.toString(extras)

        // Any code other than 0 goes to the listener as an error.
        val pendingLaunch = Runnable {
            val result = getBillingClient().launchBillingFlow(activity, flowParams)
            if (result.responseCode != 0) listener.onPurchaseFailed(result)
        }
        // When the client isn't ready, the backoff counters are reset and a new connection starts
        // whose onConnected is the launch itself. A successful connect therefore launches the flow
        // rather than a query sequence.
        if (isReady) {
            pendingLaunch.run()
            return
        }
        retryCount = 0
        retryDelayMs = 500L
        getBillingClient().startConnection(ConnectionListener(pendingLaunch))
    }

    /**
     * Code 0 runs each purchase through handlePurchase and hands the listener the accumulated
     * list, not just this update. Any other code logs an event named with the code, such as
     * bill_purchase_error7 for 7, holding the first purchase's first product id, the code and the
     * message, and calls onPurchaseFailed. Code 1 returns there, while any other code also writes
     * a log line.
     */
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
        Analytics3.logEvent("bill_purchase_error${billingResult.responseCode}", eventBundle)
        if (billingResult.responseCode == 1) {
            listener.onPurchaseFailed(billingResult)
            return
        }
        listener.onPurchaseFailed(billingResult)
        Analytics3.log("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode} msg: ${billingResult.debugMessage}")
    }

    companion object {

        @JvmField
        val RETRY_RESPONSE_CODES: Set<Int> = setOf(12, -1, 2, 6)

        /**
         * Every callback runs even if an earlier one throws, and each failure goes to Crashlytics.
         */
        @JvmStatic
        fun notifyListeners(
            callbacks: List<(SequenceResult) -> Unit>,
            resultCode: SequenceResult
        ) {
            callbacks.forEach { callback ->
                runCatching { callback.invoke(resultCode) }
                    .onFailure { e -> FirebaseCrashlytics.getInstance().recordException(e) }
            }
        }

        /** The account id a purchase is made for: the app's anonymous user (empty before sign-in). */
        @JvmStatic
        fun accountId(): String = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid ?: ""
    }
}

/** Ids of the purchase-query sequences: the running one, the last one given, and whether a restart was asked meanwhile. */
class SequenceTracker {
    /**
     * Null while no sequence runs.
     */
    var activeId: Long? = null
    /**
     * The last id handed out. It only grows, so an old id never matches a newer sequence.
     */
    var counter = 0L
    /**
     * Set while a sequence runs, asking endSequence for one follow-up run.
     */
    var restartRequested = false

    fun isActive(id: Long): Boolean = activeId == id
}

/** What a finished sequence hands its callbacks: the purchases it knows, and whether both queries succeeded. */
class SequenceResult(val purchases: List<Purchase>, val complete: Boolean)

/**
 * These are the outcomes of the start and end decisions. Start and Restart carry the new id,
 * Queued marks a flagged restart, Noop marks an ignored end and Skip a plain finish.
 */
sealed class SequenceAction
class SequenceStart(val id: Long) : SequenceAction()
object SequenceQueued : SequenceAction()
object SequenceNoop : SequenceAction()
object SequenceSkip : SequenceAction()
class SequenceRestart(val id: Long) : SequenceAction()
