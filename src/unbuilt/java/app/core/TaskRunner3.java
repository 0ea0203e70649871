/*
 * Packs many unrelated jobs into one Callable: the kind fixed at construction picks which job call
 * runs on target, and target's runtime type must match that branch. The jobs include trimming a
 * disk cache, running a Runnable or a cancellable background task, reading a version value,
 * waiting on an analytics result, setting up a billing service connection, taking a data snapshot
 * and clearing a pending reference. As a ValueMapper it ignores its input and yields target. Every
 * throwable from call, checked or not, leaves through sneakyThrow unchanged.
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.OperationCanceledException;

import com.android.billingclient.api.zzeo;
import com.android.billingclient.api.zzep;
import com.android.billingclient.api.zzeq;
import com.android.billingclient.api.zzer;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner3 implements Callable, ValueMapper {
    /**
     * Chooses the call branch; 0 to 12 are explicit, and any other value runs the default version
     * lookup.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target fails with
     * ClassCastException when call runs.
     */
    public final Object target;

    public TaskRunner3(Object owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    /**
     * Always selects kind 8, with measurementOwner kept as target.
     */
    public TaskRunner3(MeasurementOwner measurementOwner, zzbh zzbhVar, String str) {
        this.kind = 8;
        this.target = measurementOwner;
    }

    /**
     * Clears the node's pending field while holding its owner's lock object, so threads that read
     * pending under the same lock see the change.
     */
    private final Object clearReference() {
        ChainNode chainNode = (ChainNode) this.target;
        synchronized (((LockOwner) chainNode.owner).lock) {
            chainNode.pending = null;
        }
        return null;
    }

    @Override // app.core.ValueMapper
    public Object map(Object obj) {
        return this.target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // One try wraps the whole switch, so the catch below sees every throwable from any branch.
        try {
            switch (this.kind) {
                case 0: {
                    DiskCache cache = (DiskCache) this.target;
                    // The cache object is both the lock and the data. A null writer skips all
                    // work, and rebuild with the opCount reset follows only a trim that left
                    // needsRebuild true.
                    synchronized (cache) {
                        DiskCache current = (DiskCache) this.target;
                        if (current.writer != null) {
                            current.trimToSize();
                            if (((DiskCache) this.target).needsRebuild()) {
                                ((DiskCache) this.target).rebuild();
                                ((DiskCache) this.target).opCount = 0;
                            }
                        }
                    }
                    return null;
                }
                case 1:
                    return this.target;
                case 2:
                    ((Runnable) this.target).run();
                    return null;
                case 3: {
                    BackgroundTask task = (BackgroundTask) this.target;
                    AtomicBoolean cancelled = task.cancelled;
                    // invoked is set before any work, so it is already true if compute throws.
                    task.invoked.set(true);
                    Object result = null;
                    try {
                        // Priority 10 is Android's background thread priority, which lowers this
                        // thread for the computation.
                        android.os.Process.setThreadPriority(10);
                        try {
                            result = task.worker.compute();
                        } catch (OperationCanceledException e) {
                            // A cancellation exception is swallowed only when cancelled is already
                            // set; otherwise it propagates like any other failure.
                            if (!cancelled.get()) {
                                throw e;
                            }
                            result = null;
                        }
                        Binder.flushPendingCommands();
                    } catch (Throwable th) {
                        try {
                            // On failure, cancelled is set and the throwable is rethrown, but the
                            // finally block delivers result first, so deliverResult runs once on
                            // both the failing and the normal path.
                            cancelled.set(true);
                            throw th;
                        } finally {
                            task.deliverResult(result);
                        }
                    }
                    task.deliverResult(result);
                    return result;
                }
                case 4:
                    // Passes a field of the target to VersionLookup.INSTANCE.getVersion; kinds 9,
                    // 10, 11 and the default do the same with other target types.
                    return VersionLookup.INSTANCE.getVersion(((com.google.android.gms.internal.mlkit_vision_internal_vkp.m1) this.target).g);
                case 5: {
                    AnalyticsClient analyticsClient = ((FirebaseAnalytics) this.target).a;
                    ResultWaiter waiter = new ResultWaiter();
                    analyticsClient.execute(new AnalyticsCall(analyticsClient, waiter, 5));
                    // 120000 ms is a two-minute limit passed to awaitLong for the analytics call's
                    // result.
                    return waiter.awaitLong(120000L);
                }
                case 6: {
                    BillingConnection connection = (BillingConnection) this.target;
                    BillingClientCore client = connection.client;
                    boolean wasConnecting;
                    synchronized (client.lock) {
                        // State 3 ends the job at once, without notifying anyone. State 1 is
                        // remembered as wasConnecting and passed to every later log and failure
                        // handler.
                        if (client.state == 3) {
                            return null;
                        }
                        wasConnecting = client.state == 1;
                    }
                    Bundle extraParams;
                    if (!TextUtils.isEmpty(null)) {
                        extraParams = new Bundle();
                        extraParams.putString("accountName", null);
                        a_2.b(extraParams, client.versionName, client.versionCode);
                    } else {
                        extraParams = null;
                    }
                    zzjs reason = zzjs.REASON_UNSPECIFIED;
                    BillingService service;
                    synchronized (client.lock) {
                        // The service is read under the lock but used outside it, so the calls
                        // below run without holding client.lock.
                        service = client.service;
                    }
                    // With no service, the client is set back to state 0, the failure is logged,
                    // and setup listeners are told with NO_SERVICE.
                    if (service == null) {
                        BillingClientCore current = connection.client;
                        current.setState(0);
                        int attemptId = connection.attemptId;
                        ResultInfo result = BillingResults.NO_SERVICE;
                        current.logError(attemptId, zzjs.SERVICE_RESET_TO_NULL, result);
                        connection.notifySetupFinished(result);
                    } else {
                        String packageName = connection.client.context.getPackageName();
                        BillingServiceProxy proxy;
                        int inAppResponse;
                        try {
                            proxy = (BillingServiceProxy) service;
                            // The first probe asks for inapp support at API level 25; a 0 answer
                            // takes the retrying request path, and any other answer falls through
                            // to the level probing.
                            inAppResponse = proxy.isBillingSupported(packageName, 25, "inapp");
                        } catch (Exception e) {
                            connection.handleFailure(e, wasConnecting);
                            return null;
                        }
                        if (inAppResponse == 0) {
                            BillingClientCore current = connection.client;
                            long maxRetries;
                            synchronized (FlagReader.class) {
                                // Reads the retry count, first delay, backoff factor and delay
                                // cap, passing 3, 100 ms, 2.0 and 60000 ms as the defaults; each
                                // read holds the FlagReader class lock.
                                maxRetries = (Long) FlagReader.read(new zzeq(current.context), 3L);
                            }
                            long delayMs;
                            synchronized (FlagReader.class) {
                                delayMs = (Long) FlagReader.read(new zzeo(current.context), 100L);
                            }
                            double backoff;
                            synchronized (FlagReader.class) {
                                backoff = (Double) FlagReader.read(new zzer(current.context), 2.0);
                            }
                            long maxDelayMs;
                            synchronized (FlagReader.class) {
                                maxDelayMs = (Long) FlagReader.read(new zzep(current.context), 60000L);
                            }
                            Exception lastError = null;
                            int attempt = 0;
                            // Retries the request with exponential backoff until the retry limit is reached.
                            while (attempt <= maxRetries) {
                                try {
                                    Bundle requestParams = new Bundle();
                                    requestParams.putString("callingPackage", current.context.getPackageName());
                                    a_2.b(requestParams, current.versionName, current.versionCode);
                                    if (current.pendingPurchases != null) {
                                        requestParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    String callingPackage = current.context.getPackageName();
                                    // A send that does not throw ends the job at once; the outcome
                                    // is left to RetryCallback, built with the current attempt
                                    // number.
                                    proxy.sendRequest(callingPackage, requestParams, new RetryCallback(current, connection, wasConnecting, attempt));
                                    return null;
                                } catch (SecurityException e) {
                                    // A SecurityException is not retried; other exceptions are
                                    // kept in lastError and tried again.
                                    connection.handleRetryFailure(e, wasConnecting, attempt);
                                    return null;
                                } catch (Exception e) {
                                    lastError = e;
                                }
                                // Breaking before the sleep means the last failed attempt is
                                // reported at once, with attempt equal to maxRetries.
                                if (attempt == maxRetries) {
                                    break;
                                }
                                a_2.i("BillingClient");
                                try {
                                    Thread.sleep(delayMs);
                                } catch (InterruptedException e) {
                                    // The interrupt flag is restored before reporting, so callers
                                    // up the stack can still see the interruption.
                                    Thread.currentThread().interrupt();
                                    connection.handleRetryFailure(e, wasConnecting, attempt);
                                    return null;
                                }
                                // The product is capped and then cast to long; for example, 400 ms
                                // times 2.0 gives 800 ms, while 40000 ms times 2.0 is capped to
                                // 60000 ms.
                                delayMs = (long) Math.min(delayMs * backoff, maxDelayMs);
                                attempt++;
                            }
                            connection.handleRetryFailure(lastError, wasConnecting, attempt);
                            return null;
                        }
                        int inAppLevel = 29;
                        int subsLevel = 29;
                        int response = 3;
                        try {
                            // Probes the highest supported API level, from 29 down to 3.
                            while (true) {
                                // If no level from 29 down to 3 answers 0, subsLevel is set to 0
                                // rather than left at 2.
                                if (subsLevel < 3) {
                                    subsLevel = 0;
                                    break;
                                }
                                a_2.h("BillingClient", Texts.withNumber(subsLevel, "trying subs apiVersion: "));
                                if (extraParams == null) {
                                    response = proxy.isBillingSupported(packageName, subsLevel, "subs");
                                } else {
                                    response = proxy.isBillingSupportedExtraParams(subsLevel, packageName, "subs", extraParams);
                                }
                                if (response == 0) {
                                    a_2.h("BillingClient", Texts.withNumber(subsLevel, "highestLevelSupportedForSubs: "));
                                    break;
                                }
                                subsLevel--;
                            }
                            BillingClientCore current = connection.client;
                            // Subscriptions count as supported only when some level of 3 or more
                            // answered 0; if none did, reason records it, but setup can still
                            // succeed.
                            current.subscriptionsSupported = subsLevel >= 3;
                            if (subsLevel < 3) {
                                reason = zzjs.SUBSCRIPTIONS_NOT_SUPPORTED;
                                a_2.h("BillingClient", "In-app billing API does not support subscription on this device.");
                            }
                            // The inapp probe always runs at least once, starting from 29.
                            // inAppApiLevel is written only on a 0 answer, so if none comes it
                            // keeps its earlier value.
                            for (; inAppLevel >= 3; inAppLevel--) {
                                a_2.h("BillingClient", Texts.withNumber(inAppLevel, "trying inapp apiVersion: "));
                                response = extraParams == null ? proxy.isBillingSupported(packageName, inAppLevel, "inapp")
                                        : proxy.isBillingSupportedExtraParams(inAppLevel, packageName, "inapp", extraParams);
                                if (response == 0) {
                                    current.inAppApiLevel = inAppLevel;
                                    a_2.h("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                                    break;
                                }
                            }
                            BillingClientCore.recordInAppLevel(current, current.inAppApiLevel);
                            if (current.inAppApiLevel < 3) {
                                reason = zzjs.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                                int logLevel = a_2.a;
                                Log.isLoggable("BillingClient", 5);
                            }
                            // response now holds the last inapp answer, so the outcome depends on
                            // inapp alone. For example, subs failing at every level while inapp
                            // answers 0 at 29 still reports OK.
                            BillingClientCore.recordResponse(current, response);
                        } catch (Exception e) {
                            connection.handleFailure(e, wasConnecting);
                            return null;
                        }
                        // Either branch ends in notifySetupFinished, so listeners are told once on
                        // this probing path; reason goes only into the failure log.
                        if (response == 0) {
                            connection.logSuccess(0, wasConnecting);
                            connection.notifySetupFinished(BillingResults.OK);
                        } else {
                            ResultInfo result = BillingResults.UNAVAILABLE;
                            connection.logFailure(result, reason, null, wasConnecting, 0);
                            connection.notifySetupFinished(result);
                        }
                    }
                    return null;
                }
                case 7:
                    // Wraps the source's current data in a new DataSnapshot on each call.
                    return new DataSnapshot(((DataSource) this.target).data);
                case 8: {
                    MeasurementOwner measurementOwner = (MeasurementOwner) this.target;
                    // Runs the host's initialization and worker-thread checks and then always
                    // throws IllegalStateException, so this kind never returns a value.
                    measurementOwner.host.checkInitialized();
                    WorkerScheduler scheduler = measurementOwner.host.scheduler;
                    com.google.android.gms.measurement.internal.d.T(scheduler);
                    scheduler.checkOnWorkerThread();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                case 9:
                    return VersionLookup.INSTANCE.getVersion(((com.google.android.gms.internal.mlkit_vision_common.a_2) this.target).g);
                case 10:
                    return VersionLookup.INSTANCE.getVersion(((com.google.android.gms.internal.mlkit_common.b_2) this.target).a);
                case 11:
                    return VersionLookup.INSTANCE.getVersion(((com.google.android.gms.internal.mlkit_vision_object_detection_custom.k) this.target).g);
                case 12:
                    // Always returns null after clearing, since Callable needs a return value.
                    return clearReference();
                default:
                    return VersionLookup.INSTANCE.getVersion(((com.google.android.gms.internal.mlkit_vision_barcode.u) this.target).g);
            }
        } catch (Throwable undeclared) {
            // Throwables pass out unchanged, not wrapped, so callers catch the same exception type
            // the branch threw.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T checks nothing and the original object is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
