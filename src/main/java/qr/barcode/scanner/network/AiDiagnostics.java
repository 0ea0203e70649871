/*
 * Builds and reports diagnostics for AI calls. buildRequestMetadata turns one App Check snapshot
 * and the request ids into a read-only map. logEvent filters the event name and derives an error
 * code. It packs at most 25 attributes into a Bundle, then sends or queues it, writes a
 * Crashlytics log line, and may record a non-fatal exception. newRequestId supplies UUID strings
 * for requestId.
 */
package qr.barcode.scanner.network;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.core.AppCheckFailure;
import app.core.FailureClassifier;
import app.core.FailureInfo;
import app.core.Analytics3;
import app.core.InstallerSupplier;
import app.core.TokenSnapshot;
import app.core.TokenStore;

/**
 * Analytics and Crashlytics diagnostics for AI feature health.
 *
 * Only allow-listed event names and fields are reported, and string values are truncated.
 * Crashlytics non-fatal errors are recorded only for error and timeout outcomes,
 * once per event/operation/error code signature and for at most 32 signatures.
 */
public final class AiDiagnostics {

    /**
     * Version string reported with every diagnostics event.
     */
    public static final String APP_VERSION = "1.9.52.1127";

    /**
     * logEvent holds this monitor while reading isFlushEnabled and changing pendingEvents, and
     * again while adding to recentSignatures. Other code touching these fields has to hold it too,
     * or the caps can be broken.
     */
    public static final Object lock = new Object();

    /** Events buffered while sending is disabled. Capped at 32. */
    public static final ArrayDeque<Pair<String, Bundle>> pendingEvents = new ArrayDeque<>();

    /** Whether events are sent right away instead of being buffered. */
    public static boolean isFlushEnabled = false;

    // Prevents exact recordException spam but does NOT limit Analytics event volume.
    public static final LinkedHashSet<String> recentSignatures = new LinkedHashSet<>();

    // Installer package name, or "unknown".
    public static final Lazy installSource = LazyKt.lazy(new InstallerSupplier(4));

    /**
     * Builds the request metadata map.
     */
    public static Map buildRequestMetadata(String requestId, String attemptId) {
        // attemptId may be null, and the attemptId key is then left out rather than stored as
        // null.
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // Snapshot App Check state once so every field comes from the same state.
        TokenSnapshot snapshot = TokenStore.INSTANCE.currentSnapshot();
        // recordedAt is compared with SystemClock.elapsedRealtime, so it is a monotonic timestamp,
        // and zero or less means no time is known.
        long startedAt = snapshot.recordedAt;
        MapBuilder metadata = new MapBuilder<>();
        metadata.put("requestId", requestId);
        if (attemptId != null) {
            metadata.put("attemptId", attemptId);
        }
        metadata.put("appVersion", APP_VERSION);
        metadata.put("versionCode", 1952);
        metadata.put("installSource", (String) installSource.getValue());
        metadata.put("appCheckStatus", snapshot.status);
        metadata.put("appCheckErrorCode", snapshot.errorCode);
        metadata.put("appCheckDurationMs", snapshot.durationMs);
        metadata.put("appCheckProvider", snapshot.provider);
        metadata.put("appCheckAttempt", snapshot.attempt);
        // Optional App Check failure details; the keys are omitted when there are none.
        AppCheckFailure appCheckFailure = snapshot.failure;
        if (appCheckFailure != null) {
            metadata.put("appCheckErrorType", appCheckFailure.errorType);
            Number integrityCode = appCheckFailure.integrityErrorCode;
            if (integrityCode != null) {
                metadata.put("appCheckIntegrityErrorCode", integrityCode.intValue());
            }
            metadata.put("appCheckRetryable", appCheckFailure.retryable);
        }
        // Token age from the monotonic clock, clamped to one day.
        if (startedAt > 0L) {
            // For example, recordedAt 1,000 with elapsedRealtime 5,000 gives 4,000 ms. A
            // recordedAt later than now gives a negative age, which is stored as 0, and ages above
            // 86,400,000 are stored as 86,400,000.
            long ageMs = SystemClock.elapsedRealtime() - startedAt;
            metadata.put("appCheckAgeMs", RangesKt.coerceIn(ageMs, 0L, 86_400_000L));
        }
        // build returns a read-only map, so callers cannot add keys afterwards.
        return metadata.build();
    }

    /**
     * Each call yields a new random version-4 UUID in its 36-character string form.
     */
    public static final String newRequestId() {
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Each set bit in flags replaces an argument before anything else runs: 0x10 sets durationMs
     * to 0, 0x20 sets error to null, 0x40 sets planId to null, 0x80 sets extra to an empty map,
     * and 0x100 sets appCheckState to null. For example, 0x30 drops both the duration and the
     * error. A null requestId, operation or resolved extra throws to the caller.
     */
    public static final void logEvent(String eventName, String requestId, String operation, String outcome, long durationMs, Throwable error, String planId, Map<String, ? extends Object> extra, TokenSnapshot appCheckState, int flags) {
        long resolvedDuration = (flags & 0x10) != 0 ? 0L : durationMs;
        Throwable resolvedError = (flags & 0x20) != 0 ? null : error;
        String resolvedPlanId = (flags & 0x40) != 0 ? null : planId;
        Map<String, ? extends Object> resolvedExtra = (flags & 0x80) != 0 ? MapsKt.emptyMap() : extra;
        TokenSnapshot resolvedAppCheckState = (flags & 0x100) != 0 ? null : appCheckState;
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(resolvedExtra, "extra");
        // Any failure after this point ends the method silently, possibly after the event was
        // already sent or queued.
        try {
            // Only allow known AI feature event names.
            if (SetsKt.setOf(new String[]{"ai_app_check", "ai_callable", "ai_recognition", "ai_explore"})
                    .contains(eventName)) {
                // A caller-supplied snapshot takes precedence over the live App Check state.
                TokenSnapshot appCheckCapture = resolvedAppCheckState != null
                        ? resolvedAppCheckState
                        : TokenStore.INSTANCE.currentSnapshot();
                // fi feeds error_code unless its code is "unknown", and its errorType becomes
                // error_type.
                Throwable err = resolvedError;
                FailureInfo fi = err != null ? FailureClassifier.classify(err) : null;
                // The App Check rejection reason comes from the callable's structured
                // { reason: "app_check_required" } error details, on the error or its cause.
                FirebaseFunctionsException ffe = err instanceof FirebaseFunctionsException ? (FirebaseFunctionsException) err : null;
                // Only one level of cause is checked, so a FirebaseFunctionsException nested
                // deeper supplies no details.
                if (ffe == null) {
                    Throwable cause = err != null ? err.getCause() : null;
                    ffe = cause instanceof FirebaseFunctionsException ? (FirebaseFunctionsException) cause : null;
                }
                // Only details shaped as a Map are inspected; a string or list of details yields
                // no App Check reason.
                Object details = ffe != null ? ffe.getDetails() : null;
                Object appCheckReason = null;
                Map<String, Object> detailsMap = details instanceof Map ? (Map<String, Object>) details : null;
                if (detailsMap != null) {
                    Object reason = detailsMap.get("reason");
                    if (Intrinsics.areEqual(reason, "app_check_required")) {
                        Object typed = detailsMap.get("appCheckReason");
                        appCheckReason = typed;
                    }
                }
                String rejectionReason = null;
                String raw = appCheckReason instanceof String ? (String) appCheckReason : null;
                // Only these three values are accepted. appCheckReason "expired", or a value that
                // isn't a string, leaves rejectionReason null, so the error is not reported as
                // app_check.
                if (raw != null && SetsKt.setOf(new String[]{"missing", "malformed", "unverified"}).contains(raw)) {
                    rejectionReason = raw;
                }
                // Unlike the details lookup, the status code is taken from the error itself and
                // not from its cause.
                FirebaseFunctionsException ffe2 = err instanceof FirebaseFunctionsException ? (FirebaseFunctionsException) err : null;
                String callableCode = ffe2 != null && ffe2.getCode() != null ? ffe2.getCode().name() : null;
                // Callable status code name from a FirebaseFunctionsException or a
                // CallableException, mapped to error_code when no better reason is known.
                String callableCode2 = (callableCode != null ? callableCode
                        : (err instanceof CallableException ? ((CallableException) err).getCode() : null) != null
                        ? ((CallableException) err).getCode().name()
                        : null);
                // App Check rejection reasons (missing/malformed/unverified) are reported as "app_check".
                String errorCode = rejectionReason != null ? "app_check" : null;
                // error_code comes from the first of these that applies: an App Check rejection,
                // an AiOperationException's reason, a classifier code other than "unknown", the
                // callable status mapping, or extra's observed_error. Failing all of them, it is
                // "unknown" when there is an error and "none" when there is none.
                if (errorCode == null) {
                    AiOperationException aoe = err instanceof AiOperationException ? (AiOperationException) err : null;
                    if (aoe != null) {
                        errorCode = aoe.getReason();
                    } else {
                        errorCode = (fi != null && !Intrinsics.areEqual(fi.code, "unknown"))
                                ? fi.code
                                : null;
                        if (errorCode == null) {
                            // For example, a FirebaseFunctionsException with code
                            // DEADLINE_EXCEEDED and no better classifier code becomes "timeout",
                            // and one with UNAUTHENTICATED becomes "permission".
                            if ("CANCELLED".equals(callableCode2)) {
                                errorCode = "cancelled";
                            } else if ("PERMISSION_DENIED".equals(callableCode2)
                                    || "UNAUTHENTICATED".equals(callableCode2)) {
                                errorCode = "permission";
                            } else if ("RESOURCE_EXHAUSTED".equals(callableCode2)) {
                                errorCode = "quota";
                            } else if ("DEADLINE_EXCEEDED".equals(callableCode2)) {
                                errorCode = "timeout";
                            } else if ("UNAVAILABLE".equals(callableCode2)) {
                                errorCode = "network";
                            } else {
                                // observed_error lets a caller without a Throwable supply a code.
                                // A value under that key that isn't a string is ignored.
                                String obsError = resolvedExtra.get("observed_error") instanceof String
                                        ? (String) resolvedExtra.get("observed_error")
                                        : null;
                                errorCode = (obsError != null
                                        ? obsError
                                        : (err != null ? "unknown" : "none"));
                            }
                        }
                    }
                }
                // App Check telemetry read directly from the snapshot instead of call-sites.
                // source_type is derived from installSource.
                String appCheckStatus = appCheckCapture.status;
                String appCheckError = appCheckCapture.errorCode;
                String appCheckProvider = appCheckCapture.provider;
                // -1 marks an unknown age. Unlike buildRequestMetadata, there is no one-day
                // ceiling here, only a floor of 0.
                long appCheckAgeMs = -1L;
                long startedAt = appCheckCapture.recordedAt;
                if (startedAt > 0) {
                    appCheckAgeMs = SystemClock.elapsedRealtime() - startedAt;
                    if (appCheckAgeMs < 0) appCheckAgeMs = 0L;
                }
                // Insertion order matters because only the first 25 entries reach the Bundle. The
                // 13 fixed keys come first, then up to 7 optional ones, then the allowed extras in
                // extra's iteration order. With all 20 present, only 5 extras survive. Negative
                // durations are reported as 0, and installer "com.android.vending" maps to
                // source_type "play".
                Map<String, Object> attrs = MapsKt.linkedMapOf(
                        new Pair<>("request_id", requestId),
                        new Pair<>("operation", operation),
                        new Pair<>("outcome", outcome),
                        new Pair<>("duration_ms", (resolvedDuration < 0L ? 0L : resolvedDuration)),
                        new Pair<>("app_version", APP_VERSION),
                        new Pair<>("version_code", 1952),
                        new Pair<>("installer", installSource.getValue()),
                        new Pair<>("source_type", Intrinsics.areEqual(installSource.getValue(), "com.android.vending") ? "play" : Intrinsics.areEqual(installSource.getValue(), "unknown") ? "unknown" : "non_play"),
                        new Pair<>("app_check_status", appCheckStatus),
                        new Pair<>("app_check_error", appCheckError),
                        new Pair<>("app_check_provider", appCheckProvider),
                        new Pair<>("app_check_age_ms", appCheckAgeMs),
                        new Pair<>("error_code", errorCode)
                );
                if (fi != null) attrs.put("error_type", fi.errorType);
                // Why the callable rejected the App Check token, reported apart from error_code.
                if (rejectionReason != null) attrs.put("app_check_rejection", rejectionReason);
                // Optional App Check failure details.
                AppCheckFailure appCheckFailure = appCheckCapture.failure;
                if (appCheckFailure != null) {
                    attrs.put("app_check_error_type", appCheckFailure.errorType);
                    Number integrityCode = appCheckFailure.integrityErrorCode;
                    if (integrityCode != null) {
                        attrs.put("integrity_error_code", integrityCode.intValue());
                    }
                    attrs.put("app_check_retryable", appCheckFailure.retryable);
                }
                // A zero or negative attempt is left out of the attributes but still printed in
                // the Crashlytics line.
                if (appCheckCapture.attempt > 0) attrs.put("app_check_attempt", appCheckCapture.attempt);
                // An explicit planId wins; otherwise an AiOperationException's plan id is used,
                // and a blank value is dropped. For example, AiOperationException("quota") carries
                // an empty plan id, so no plan_id is added.
                String effectivePlanId = resolvedPlanId == null
                        ? (err instanceof AiOperationException ? ((AiOperationException) err).getPlanId() : null)
                        : resolvedPlanId;
                if (effectivePlanId != null) {
                    effectivePlanId = StringsKt.isBlank(effectivePlanId) ? null : effectivePlanId;
                    if (effectivePlanId != null) {
                        attrs.put("plan_id", effectivePlanId);
                    }
                }
                // Any other extra key, including observed_error, is discarded, so callers cannot
                // add arbitrary fields.
                java.util.Set<String> allowedExtra = SetsKt.setOf(new String[]{
                        "attempt_id",
                        "route",
                        "mode",
                        "category",
                        "partial_response",
                        "has_response",
                        "is_demo",
                        "regenerate",
                        "error_reason",
                        "callable_code"
                });
                    Map<String, Object> filteredExtra = new LinkedHashMap<>();
                    for (Map.Entry<String, ? extends Object> entry : resolvedExtra.entrySet()) {
                        if (allowedExtra.contains(entry.getKey())) {
                            filteredExtra.put(entry.getKey(), entry.getValue());
                        }
                    }
                    attrs.putAll(filteredExtra);
                // The same Bundle is either logged now or queued for later.
                Bundle bundle = new Bundle();
                // The 25-entry cut happens before the type filter, so null values or unsupported
                // types among the first 25 shrink the Bundle rather than letting later entries in.
                // Booleans become 1 or 0, Numbers are converted to long, and strings are cut to
                // 100 characters.
                Set<Map.Entry<String, Object>> entries = attrs.entrySet();
                Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
                for (Map.Entry<String, Object> entry : CollectionsKt.take(entries, 25)) {
                    Intrinsics.checkNotNull(entry);
                    String key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "component1(...)");
                    Object value = entry.getValue();
                    if (value == null) continue;
                    if (value instanceof Boolean) {
                        bundle.putLong(key, ((Boolean) value).booleanValue() ? 1L : 0L);
                        continue;
                    } else if (value instanceof Number) {
                        bundle.putLong(key, ((Number) value).longValue());
                        continue;
                    } else if (!(value instanceof String)) {
                        continue;
                    }
                    bundle.putString(key, StringsKt.take((String) value, 100));
                }
                synchronized (lock) {
                    if (isFlushEnabled) {
                        Analytics3.logEvent(eventName, bundle);
                    } else {
                        // Queue until sending is enabled (cap: 32).
                        ArrayDeque<Pair<String, Bundle>> q = pendingEvents;
                        // Evicting the oldest first keeps the newest 32, so a 33rd event drops the
                        // first one queued.
                        if (q.getSize() >= 32) q.removeFirst();
                        q.addLast(new Pair<>(eventName, bundle));
                    }
                }
                FirebaseCrashlytics cs = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(cs, "getInstance(...)");
                // Use Crashlytics logs — no user content, bounded plan id length.
                String trimmedPlanId = StringsKt.take(resolvedPlanId != null ? resolvedPlanId : "", 64);
                String appCStatus = appCheckCapture.status;
                String appCSrc = String.valueOf(attrs.get("source_type"));
                String appCErr = appCheckCapture.errorCode;
                String appCProv = appCheckCapture.provider;
                String appCType = appCheckFailure != null ? appCheckFailure.errorType : null;
                if (appCType == null) appCType = "";
                Object appCInteg = appCheckFailure != null ? appCheckFailure.integrityErrorCode : null;
                // Defaults for missing failure fields keep every key present in the log line, so
                // lines can be compared field by field.
                if (appCInteg == null) appCInteg = "none";
                boolean appCRetry = appCheckFailure != null ? appCheckFailure.retryable : false;
                int appCAtt = appCheckCapture.attempt;
                cs.log(eventName + " operation=" + operation + " outcome=" + outcome
                        + " request_id=" + requestId + " plan_id=" + trimmedPlanId
                        + " error_code=" + errorCode
                        + " app_check=" + appCStatus + " source=" + appCSrc
                        + " app_check_error=" + appCErr + " provider=" + appCProv
                        + " app_check_error_type=" + appCType
                        + " integrity_code=" + appCInteg
                        + " retryable=" + appCRetry
                        + " attempt=" + appCAtt
                        + " app_check_rejection=" + (rejectionReason == null ? "none" : rejectionReason));
                // Non-fatals are recorded only for error or timeout outcomes, never when
                // error_code is "cancelled", and never for the ai_app_check prefetch operation.
                // For example, ai_callable with operation scan and code "quota" gives the
                // signature "ai_callable:scan:quota".
                if ((!"ai_app_check".equals(eventName) || !"prefetch".equals(operation))
                        && SetsKt.setOf(new String[]{"error", "timeout"}).contains(outcome)
                        && !Intrinsics.areEqual("cancelled", errorCode)) {
                    String recordKey = eventName + ":" + operation + ":" + errorCode;
                    boolean allowed;
                    synchronized(lock) {
                        // Nothing here removes entries. Once 32 distinct signatures are stored,
                        // new ones are refused, and add returns false for a repeat, so each
                        // signature is recorded once.
                        allowed = recentSignatures.size() < 32 && recentSignatures.add(recordKey);
                    }
                    if (allowed) {
                        Intrinsics.checkNotNullParameter(recordKey, "signature");
                        // The message holds only the signature, with no message or cause from the
                        // caught error.
                        AiDiagnostics$SafeAiDiagnosticException safeException = new AiDiagnostics$SafeAiDiagnosticException(recordKey);
                        cs.recordException(safeException);
                    }
                }
            }
        } catch (Throwable th) {
            // The failure result is discarded, so logEvent returns normally.
            ResultKt.createFailure(th);
        }
    }
}
