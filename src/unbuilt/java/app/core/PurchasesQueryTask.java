package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.a_2;
import kotlin.collections.builders.ListBuilder;

/**
 * Processes the results of a purchase query.
 */
public final class PurchasesQueryTask implements Supplier {

    /**
     * Owning billing manager whose pending purchase state is being updated.
     */
    public final BillingManager owner;

    /**
     * Token identifying the query this task belongs to.
     */
    public final long requestTime;

    /**
     * Result metadata for the in-app purchase query.
     */
    public final BillingResult inAppResult;

    /**
     * Raw in-app purchase records returned by the query.
     */
    public final List inAppPurchases;

    /**
     * Result metadata for the subscription query.
     */
    public final BillingResult subsResult;

    /**
     * Raw subscription purchase records returned by the query.
     */
    public final List subscriptionPurchases;

    /**
     * @param owner manager that owns the pending-purchase storage and retry lifecycle
     * @param requestTime token identifying the current query request
     * @param inAppResult in-app purchase query result metadata
     * @param inAppPurchases raw in-app purchase records
     * @param subsResult subscription query result metadata
     * @param subscriptionPurchases raw subscription records
     */
    public PurchasesQueryTask(BillingManager owner, long requestTime,
            BillingResult inAppResult, List inAppPurchases,
            BillingResult subsResult, List subscriptionPurchases) {
        this.owner = owner;
        this.requestTime = requestTime;
        this.inAppResult = inAppResult;
        this.inAppPurchases = inAppPurchases;
        this.subsResult = subsResult;
        this.subscriptionPurchases = subscriptionPurchases;
    }

    /**
     * Collects the records of the successful queries, merges partial results with the known
     * purchases, schedules retries for retryable failures and updates the manager state.
     */
    @Override
    public final Object invoke() {
        BillingManager owner = this.owner;
        long requestTime = this.requestTime;
        // Results apply only while requestTime is still the manager's current sequence. A stale
        // query changes nothing and returns Unit.
        if (owner.sequenceCounter.isCurrent(requestTime)) {
            BillingResult inAppResult = this.inAppResult;
            int inAppCode = inAppResult.responseCode;
            BillingResult subsResult = this.subsResult;
            int subsCode = subsResult.responseCode;
            Set retryableCodes = BillingManager.RETRY_RESPONSE_CODES;
            List inAppPurchases = this.inAppPurchases;
            Intrinsics.checkParameter(inAppPurchases, "inAppPurchases");
            List subscriptionPurchases = this.subscriptionPurchases;
            Intrinsics.checkParameter(subscriptionPurchases, "subscriptionPurchases");
            Intrinsics.checkParameter(retryableCodes, "retryableResponseCodes");
            // Response code 0 means success. Records from a failed query are dropped, so a partial
            // result holds only the successful query's records.
            boolean inAppOk = inAppCode == 0;
            boolean subsOk = subsCode == 0;
            ListBuilder purchasesBuilder = CollectionUtil.newListBuilder();
            if (inAppOk) {
                purchasesBuilder.addAll(inAppPurchases);
            }
            if (subsOk) {
                purchasesBuilder.addAll(subscriptionPurchases);
            }
            List confirmedPurchases = purchasesBuilder.build();
            ListBuilder codesBuilder = CollectionUtil.newListBuilder();
            if (!inAppOk) {
                codesBuilder.add(Integer.valueOf(inAppCode));
            }
            if (!subsOk) {
                codesBuilder.add(Integer.valueOf(subsCode));
            }
            List failedCodes = codesBuilder.build();
            // Only set when both queries succeeded
            List completePurchases;
            // Both queries must succeed for the result to be treated as complete. Any failure
            // sends control to the partial branch below.
            if (inAppOk && subsOk) {
                completePurchases = confirmedPurchases;
            } else {
                completePurchases = null;
            }
            // The query is retryable if at least one failed code is in RETRY_RESPONSE_CODES. One
            // retryable code is enough even if the other failure is not.
            boolean retryable = false;
            if (!failedCodes.isEmpty()) {
                ListIterator codeIterator = failedCodes.listIterator(0);
                while (codeIterator.hasNext()) {
                    if (retryableCodes.contains(((Number) codeIterator.next()).intValue())) {
                        retryable = true;
                        break;
                    }
                }
            }
            Intrinsics.checkParameter(confirmedPurchases, "confirmedPurchases");
            // Every confirmed record is cached by purchase token on both success and partial
            // failure. A later record with the same token overwrites an earlier one.
            ListIterator confirmedIterator = confirmedPurchases.listIterator(0);
            while (confirmedIterator.hasNext()) {
                PurchaseRecord purchase = (PurchaseRecord) confirmedIterator.next();
                owner.productDetailsCache.put(purchase.purchaseToken(), purchase);
            }
            if (completePurchases != null) {
                // Full success resets the backoff counter and cancels any scheduled retry, so a
                // retry from an earlier failure cannot run after this result.
                owner.reconnectAttempts = 0;
                RetryTask2 pendingRetry = owner.pendingRetry;
                if (pendingRetry != null) {
                    owner.mainHandler.removeCallbacks(pendingRetry);
                }
                owner.pendingRetry = null;
                if (inAppResult.responseCode != 0) {
                    Analytics2.log("Billing result code (" + inAppResult.responseCode + ") was bad - quitting");
                } else {
                    // On full success the pending list is replaced with the fresh result, not
                    // merged with it.
                    owner.pendingPurchases.clear();
                    owner.onPurchasesUpdated2(inAppResult, completePurchases);
                }
                // The true flag marks the result as complete.
                owner.endSequence(requestTime, new PurchaseQueryResult(completePurchases, true));
            } else {
                if (!confirmedPurchases.isEmpty()) {
                    // Known pending purchases are indexed by token. For duplicate tokens the later
                    // list entry wins.
                    LinkedHashMap knownByToken = new LinkedHashMap<>();
                    ArrayList pendingPurchases = owner.pendingPurchases;
                    int size = pendingPurchases.size();
                    for (int index = 0; index < size; index++) {
                        PurchaseRecord pending = (PurchaseRecord) pendingPurchases.get(index);
                        knownByToken.put(pending.purchaseToken(), pending);
                    }
                    if (!confirmedPurchases.isEmpty()) {
                        ListIterator purchaseIterator = confirmedPurchases.listIterator(0);
                        while (purchaseIterator.hasNext()) {
                            PurchaseRecord purchase = (PurchaseRecord) purchaseIterator.next();
                            PurchaseRecord known = (PurchaseRecord) knownByToken.get(purchase.purchaseToken());
                            // A confirmed record is unchanged only if a known record exists with
                            // the same purchase state, acknowledged flag and order id. A missing
                            // acknowledged field counts as true on both sides.
                            if (known != null && (known.purchaseState() == purchase.purchaseState()
                                    && (known.json.optBoolean("acknowledged", true)
                                    == purchase.json.optBoolean("acknowledged", true)
                                    && known.orderId().equals(purchase.orderId())))) {
                                continue;
                            }
                            // A purchase changed: merge all confirmed records and reprocess them
                            ListIterator mergeIterator = confirmedPurchases.listIterator(0);
                            // The first unknown or changed record triggers one full merge of all
                            // confirmed records. The break below keeps it from repeating.
                            while (mergeIterator.hasNext()) {
                                PurchaseRecord merged = (PurchaseRecord) mergeIterator.next();
                                // Confirmed records replace pending ones with the same token and
                                // keep the first-insertion position. New tokens are appended at
                                // the end.
                                knownByToken.put(merged.purchaseToken(), merged);
                            }
                            Collection mergedValues = knownByToken.values();
                            Intrinsics.checkExpression(mergedValues, "<get-values>(...)");
                            List mergedPurchases = a_2.V(mergedValues);
                            // The pending list is cleared before handlePurchase so it is rebuilt
                            // only from the merged records.
                            owner.pendingPurchases.clear();
                            for (PurchaseRecord merged : (Iterable<PurchaseRecord>) mergedPurchases) {
                                owner.handlePurchase(merged);
                            }
                            // The listener gets a separate list built from the rebuilt pending
                            // purchases.
                            owner.listener.onPurchasesQueried(a_2.V(owner.pendingPurchases));
                            break;
                        }
                    }
                }
                // A partial failure is always logged and reported, even when nothing changed and a
                // retry is about to be scheduled.
                Bundle bundle = new Bundle();
                bundle.putString("msg", "inapp=" + inAppResult.responseCode + ":" + inAppResult.debugMessage + ";subs=" + subsResult.responseCode + ":" + subsResult.debugMessage);
                Analytics2.logEvent("bill_query_purchases_error", bundle);
                Exception partialError = new Exception("query_purchases_partial_error");
                ErrorReporter.instance.recordException(partialError);
                if (retryable) {
                    int attempts = owner.reconnectAttempts;
                    if (attempts < owner.retryLimit) {
                        // Exponential backoff: attempts 0, 1 and 2 give 1000, 2000 and 4000 ms.
                        // The attempts value stays below retryLimit.
                        long delayMillis = 1000L << attempts;
                        attempts++;
                        owner.reconnectAttempts = attempts;
                        // At most one retry is kept pending. Any earlier one is cancelled before
                        // the new one is posted.
                        RetryTask2 pendingRetry = owner.pendingRetry;
                        if (pendingRetry != null) {
                            owner.mainHandler.removeCallbacks(pendingRetry);
                        }
                        owner.pendingRetry = null;
                        // The retry carries the same requestTime, so its result still passes the
                        // sequence check.
                        RetryTask2 retryTask = new RetryTask2(owner, 0, requestTime);
                        owner.mainHandler.postDelayed(retryTask, delayMillis);
                        owner.pendingRetry = retryTask;
                        // Returning here skips endSequence. The sequence stays open until the
                        // retry reports back.
                        return Unit.INSTANCE;
                    }
                    Analytics2.log("Purchase query retry limit reached; preserving current entitlement");
                }
                // Without a retry, the sequence ends with every cached record and the false
                // (incomplete) flag. Purchases confirmed earlier are therefore kept.
                Collection confirmedValues = owner.productDetailsCache.values();
                Intrinsics.checkExpression(confirmedValues, "<get-values>(...)");
                List confirmedList = a_2.V(confirmedValues);
                owner.endSequence(requestTime, new PurchaseQueryResult(confirmedList, false));
            }
        }
        return Unit.INSTANCE;
    }
}
