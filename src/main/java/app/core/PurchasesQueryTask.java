/*
 * Handles the result of a paired in-app and subscription purchase query for a BillingManager, but
 * only while the request token is still active in its sequence tracker. Records from each query
 * that returned code 0 are gathered and cached by purchase token. When both queries succeeded, the
 * retry state is reset, the pending list is rebuilt through onPurchasesUpdated, and the sequence
 * ends as complete. Otherwise, changed records are merged into the known purchases and the error
 * is logged. A backed-off retry is then posted on the main handler, or the sequence ends with the
 * cached records marked incomplete.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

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
        // A task whose request is no longer active does nothing: it caches, logs and retries
        // nothing and just returns Unit.
        if (owner.getSequenceTracker().isActive(requestTime)) {
            BillingResult inAppResult = this.inAppResult;
            int inAppCode = inAppResult.getResponseCode();
            BillingResult subsResult = this.subsResult;
            int subsCode = subsResult.getResponseCode();
            Set retryableCodes = BillingManager.RETRY_RESPONSE_CODES;
            List inAppPurchases = this.inAppPurchases;
            List subscriptionPurchases = this.subscriptionPurchases;
            // Code 0 counts as success; any other code keeps that query's records out of
            // confirmedPurchases.
            boolean inAppOk = inAppCode == 0;
            boolean subsOk = subsCode == 0;
            List purchasesBuilder = new ArrayList();
            if (inAppOk) {
                purchasesBuilder.addAll(inAppPurchases);
            }
            if (subsOk) {
                purchasesBuilder.addAll(subscriptionPurchases);
            }
            List confirmedPurchases = purchasesBuilder;
            // failedCodes holds zero, one or two codes, in-app first, then subscriptions.
            List codesBuilder = new ArrayList();
            if (!inAppOk) {
                codesBuilder.add(Integer.valueOf(inAppCode));
            }
            if (!subsOk) {
                codesBuilder.add(Integer.valueOf(subsCode));
            }
            List failedCodes = codesBuilder;
            // Only set when both queries succeeded
            List completePurchases;
            // A non-null completePurchases selects the full-success branch below; for example,
            // in-app code 0 with subscription code 6 leaves it null.
            if (inAppOk && subsOk) {
                completePurchases = confirmedPurchases;
            } else {
                completePurchases = null;
            }
            boolean retryable = false;
            // One failed code found in RETRY_RESPONSE_CODES is enough to make the whole result
            // retryable, even if the other failed code is not in that set.
            if (!failedCodes.isEmpty()) {
                ListIterator codeIterator = failedCodes.listIterator(0);
                while (codeIterator.hasNext()) {
                    if (retryableCodes.contains(((Number) codeIterator.next()).intValue())) {
                        retryable = true;
                        break;
                    }
                }
            }
            ListIterator confirmedIterator = confirmedPurchases.listIterator(0);
            while (confirmedIterator.hasNext()) {
                Purchase purchase = (Purchase) confirmedIterator.next();
                // The cache is keyed by purchase token, so a repeated token overwrites the earlier
                // record; it fills on every active run and its values become the final list on the
                // incomplete path.
                owner.getProductDetailsCache().put(purchase.getPurchaseToken(), purchase);
            }
            if (completePurchases != null) {
                // Resetting the counter makes the next failure start its backoff at one second
                // again; any retry posted earlier is cancelled so it cannot rerun the query.
                owner.setRefreshRetryCount(0);
                Runnable pendingRetry = owner.getRetryPurchaseAck();
                if (pendingRetry != null) {
                    owner.getMainHandler().removeCallbacks(pendingRetry);
                }
                owner.setRetryPurchaseAck(null);
                if (inAppResult.getResponseCode() != 0) {
                    Analytics3.log("Billing result code (" + inAppResult.getResponseCode() + ") was bad - quitting");
                } else {
                    // The pending list is cleared before onPurchasesUpdated receives the complete
                    // records, so entries missing from the new result are not kept in it.
                    owner.getPurchases().clear();
                    owner.onPurchasesUpdated(inAppResult, completePurchases);
                }
                // The sequence ends with the complete list and the flag true.
                owner.endSequence(requestTime, new SequenceResult(completePurchases, true));
            } else {
                // When neither query succeeded, there are no new records, so the known pending
                // purchases are left untouched.
                if (!confirmedPurchases.isEmpty()) {
                    // LinkedHashMap keeps the order of the existing pending list; re-putting an
                    // existing token keeps its position, and new tokens are appended.
                    LinkedHashMap knownByToken = new LinkedHashMap<>();
                    ArrayList pendingPurchases = owner.getPurchases();
                    int size = pendingPurchases.size();
                    for (int index = 0; index < size; index++) {
                        Purchase pending = (Purchase) pendingPurchases.get(index);
                        knownByToken.put(pending.getPurchaseToken(), pending);
                    }
                    if (!confirmedPurchases.isEmpty()) {
                        ListIterator purchaseIterator = confirmedPurchases.listIterator(0);
                        while (purchaseIterator.hasNext()) {
                            Purchase purchase = (Purchase) purchaseIterator.next();
                            Purchase known = (Purchase) knownByToken.get(purchase.getPurchaseToken());
                            // A record is unchanged when a known purchase with the same token has
                            // equal purchase state, acknowledgement flag and order id;
                            // Objects.equals lets two null order ids match.
                            if (known != null && (known.getPurchaseState() == purchase.getPurchaseState()
                                    && (known.isAcknowledged()
                                    == purchase.isAcknowledged()
                                    && java.util.Objects.equals(known.getOrderId(), purchase.getOrderId())))) {
                                continue;
                            }
                            // A purchase changed: merge all confirmed records and reprocess them
                            ListIterator mergeIterator = confirmedPurchases.listIterator(0);
                            while (mergeIterator.hasNext()) {
                                Purchase merged = (Purchase) mergeIterator.next();
                                knownByToken.put(merged.getPurchaseToken(), merged);
                            }
                            Collection mergedValues = knownByToken.values();
                            List mergedPurchases = new ArrayList(mergedValues);
                            // The list is emptied, and each merged purchase goes through
                            // handlePurchase; the listener gets a copy of whatever handlePurchase
                            // left in the list.
                            owner.getPurchases().clear();
                            for (Purchase merged : (Iterable<Purchase>) mergedPurchases) {
                                owner.handlePurchase(merged);
                            }
                            owner.getListener().onPurchases(new ArrayList(owner.getPurchases()));
                            // The break limits the merge and the listener call to once per task.
                            break;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                // For in-app code 0 and subscription code 6, the message reads "inapp=0:" plus its
                // debug text, then ";subs=6:" plus its debug text.
                bundle.putString("msg", "inapp=" + inAppResult.getResponseCode() + ":" + inAppResult.getDebugMessage() + ";subs=" + subsResult.getResponseCode() + ":" + subsResult.getDebugMessage());
                // The event and the Crashlytics exception are recorded on every incomplete result,
                // including those that go on to retry.
                Analytics3.logEvent("bill_query_purchases_error", bundle);
                Exception partialError = new Exception("query_purchases_partial_error");
                FirebaseCrashlytics.getInstance().recordException(partialError);
                // Only a retryable failure may schedule another query; otherwise execution falls
                // through to end the sequence.
                if (retryable) {
                    int attempts = owner.getRefreshRetryCount();
                    if (attempts < owner.getRetryRefreshPurchases()) {
                        // The delay doubles with each attempt: counts 0, 1 and 2 give 1000, 2000
                        // and 4000 ms.
                        long delayMillis = 1000L << attempts;
                        attempts++;
                        owner.setRefreshRetryCount(attempts);
                        // The previous retry is removed before posting, so at most one retry is
                        // pending; the new runnable is stored so a later success can cancel it.
                        Runnable pendingRetry = owner.getRetryPurchaseAck();
                        if (pendingRetry != null) {
                            owner.getMainHandler().removeCallbacks(pendingRetry);
                        }
                        owner.setRetryPurchaseAck(null);
                        // The retry reuses the same requestTime, so it passes the isActive check
                        // as long as this sequence has not ended.
                        Runnable retryTask = () -> owner.queryPurchasesAsync(requestTime);
                        owner.getMainHandler().postDelayed(retryTask, delayMillis);
                        owner.setRetryPurchaseAck(retryTask);
                        // Returning here leaves the sequence open for the posted retry.
                        return Unit.INSTANCE;
                    }
                    // Once the counter reaches getRetryRefreshPurchases, no retry is posted and
                    // the sequence ends below.
                    Analytics3.log("Purchase query retry limit reached; preserving current entitlement");
                }
                // The final list holds every cached record, including records cached by earlier
                // runs, not just this query's results.
                Collection confirmedValues = owner.getProductDetailsCache().values();
                List confirmedList = new ArrayList(confirmedValues);
                // The flag false marks this result as incomplete.
                owner.endSequence(requestTime, new SequenceResult(confirmedList, false));
            }
        }
        return Unit.INSTANCE;
    }
}
