/*
 * Maps an exception to an AppCheckFailure holding a reason code, a type name, an optional
 * integrity error code and a retryable flag, and also offers three small Compose scroll helpers.
 * fromException first collects the cause chain, then decides in a fixed priority: a plain
 * cancellation anywhere, then the first AppCheckTokenException's own failure, then the first Play
 * Integrity exception, which integrityError maps by error code, and finally an ordered series of
 * type and message rules with FailureClassifier as the fallback. The scroll helpers share no state
 * with the error code; horizontalScroll delegates to scrollModifier, and rememberScrollState keeps
 * one ScrollState across recomposition and saved-state restore.
 */
package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;

import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.core.integrity.StandardIntegrityException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.TimeoutCancellationException;

import pixie.ai.network.AppCheckTokenException;

public abstract class ErrorUtils {
    /**
     * The failure must not be null, because its class name is read unconditionally once the
     * cancellation and token checks find nothing. Each rule scans the whole chain before the next
     * rule is tried, so the order of the rules matters more than position in the chain.
     */
    public static AppCheckFailure fromException(Exception failure) {
        // Identity-based set: cycle detection compares references, so two distinct throwables that
        // are equal by equals are both still kept.
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap());
        List<Throwable> chain = new ArrayList<>();

        // Walk the cause chain, at most 8 deep, stopping on cycles.
        for (Throwable current = failure; current != null && chain.size() < 8 && seen.add(current); current = current.getCause()) {
            chain.add(current);
        }

        String reason;

        if (!chain.isEmpty()) {
            for (Object item : chain) {
                Throwable throwable = (Throwable) item;
                // A cancellation anywhere in the chain wins over everything else and is never
                // retryable; TimeoutCancellationException is a CancellationException subtype, so
                // it is excluded here and left to the timeout rule.
                if (throwable instanceof CancellationException && !(throwable instanceof TimeoutCancellationException)) {
                    reason = "cancelled";
                    return new AppCheckFailure(reason, 12, "CancellationException", false);
                }
            }
        }

        List<AppCheckTokenException> tokenExceptions = new ArrayList<>();
        for (Object item : chain) {
            if (item instanceof AppCheckTokenException) {
                tokenExceptions.add((AppCheckTokenException) item);
            }
        }

        // The outermost AppCheckTokenException supplies its own failure, returned as is, so
        // neither the name sanitizing nor the rules below apply to it.
        AppCheckTokenException fromToken = kotlin.collections.CollectionsKt.firstOrNull(tokenExceptions);
        if (fromToken != null) {
            return fromToken.toFailure();
        }

        String rawName = failure.getClass().getSimpleName();
        // Keeps only ASCII letters, digits and underscore, capped at 64 characters; e.g. a simple
        // name "Err$1" becomes "Err1". An anonymous class has an empty simple name, so the next
        // step falls back to "Throwable".
        String safeTypeName = StringsKt.take(new Regex("[^A-Za-z0-9_]").replace(rawName, ""), 64);
        String failureType = StringsKt.isBlank(safeTypeName) ? "Throwable" : safeTypeName;

        Object integrityException = null;
        int chainIndex = 0;
        int chainSize = chain.size();
        // Finds the first chain element of either Play Integrity exception type;
        // integrityException stays null when none matches.
        while (true) {
            if (chainIndex < chainSize) {
                Object item = chain.get(chainIndex);
                chainIndex++;
                Throwable throwable = (Throwable) item;
                if (throwable instanceof IntegrityServiceException || throwable instanceof StandardIntegrityException) {
                    integrityException = item;
                    break;
                } else {
                    continue;
                }
            }
            break;
        }

        Throwable integrityCause = (Throwable) integrityException;
        boolean hasClientAttestation;
        int errorCode;
        String reason2;

        // An integrity exception replaces the sanitized type name with a fixed one; the boolean
        // passed on is true only for StandardIntegrityException and changes how integrityError
        // maps codes -17 to -19.
        if (integrityCause != null) {
            if (integrityCause instanceof IntegrityServiceException) {
                hasClientAttestation = false;
                failureType = "IntegrityServiceException";
                errorCode = ((IntegrityServiceException) integrityCause).getErrorCode();
                return integrityError(failureType, hasClientAttestation, errorCode);
            } else if (integrityCause instanceof StandardIntegrityException) {
                hasClientAttestation = true;
                failureType = "StandardIntegrityException";
                errorCode = ((StandardIntegrityException) integrityCause).getErrorCode();
                return integrityError(failureType, hasClientAttestation, errorCode);
            } else {
                throw new IllegalStateException("unreachable");
            }
        }

        // Each rule sets reason2 and leaves the labeled block on its first match; the
        // FailureClassifier fallback at the end runs only when no rule matched.
        classify:
        {
            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    if (throwable instanceof CancellationException && !(throwable instanceof TimeoutCancellationException)) {
                        reason2 = "cancelled";
                        break classify;
                    }
                }
            }

            // TimeoutCancellationException lands here as a timeout. SocketTimeoutException is also
            // an IOException, yet it yields "timeout" rather than "network" because this rule runs
            // before the IOException rule.
            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    if (throwable instanceof TimeoutCancellationException || throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
                        reason2 = "timeout";
                        break classify;
                    }
                }
            }

            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    String message = throwable.getMessage();
                    // The message is trimmed and compared ignoring case, with or without the final
                    // period; e.g. "  too many attempts " matches, while "Too many attempts, retry
                    // later" does not.
                    if (message != null && (StringsKt.trim((CharSequence) message).toString().equalsIgnoreCase("Too many attempts.") || StringsKt.trim((CharSequence) message).toString().equalsIgnoreCase("Too many attempts"))) {
                        reason2 = "throttled";
                        break classify;
                    }
                }
            }

            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    String message = throwable.getMessage();
                    // Substring match that ignores case (the third argument), anywhere in the
                    // message.
                    if (message != null && StringsKt.contains(message, "No AppCheckProvider", true)) {
                        reason2 = "provider_missing";
                        break classify;
                    }
                }
            }

            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    String message = throwable.getMessage();
                    if (message != null) {
                        // Matches 403 after the keyword http, http error, status, status code
                        // (joined by space, underscore or hyphen) or code, with an optional quote,
                        // colon or equals sign; e.g. "HTTP error: 403", "status_code=403" and
                        // "\"code\": 403" match, while "error 403" and "code 4031" do not.
                        Regex forbiddenRegex = new Regex("(?i)\\b(?:http(?: error)?|status(?:[ _-]*code)?|code)[\"']?\\s*[:=]?\\s*403\\b");
                        if (forbiddenRegex.containsMatchIn(message)) {
                            reason2 = "attestation_rejected";
                            break classify;
                        }
                    }
                }
            }

            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    String message = throwable.getMessage();
                    if (message != null) {
                        // Same pattern shape as the 403 rule but for 429; because it runs after
                        // that rule, a message carrying both numbers keeps "attestation_rejected".
                        Regex rateLimitRegex = new Regex("(?i)\\b(?:http(?: error)?|status(?:[ _-]*code)?|code)[\"']?\\s*[:=]?\\s*429\\b");
                        if (rateLimitRegex.containsMatchIn(message)) {
                            reason2 = "throttled";
                            break classify;
                        }
                    }
                }
            }

            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Throwable throwable = (Throwable) item;
                    // FailureClassifier.hasHttpStatus is asked per throwable, once for 500 and
                    // once for 503.
                    if (FailureClassifier.hasHttpStatus(500, throwable) || FailureClassifier.hasHttpStatus(503, throwable)) {
                        reason2 = "service_unavailable";
                        break classify;
                    }
                }
            }

            if (!chain.isEmpty()) {
                Iterator<Throwable> iterator = chain.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Any IOException still unmatched by the earlier rules counts as "network".
                    if ((Throwable) item instanceof IOException) {
                        reason2 = "network";
                        break classify;
                    }
                }
            }

            // No rule matched, so FailureClassifier decides from the original failure rather than
            // from the collected chain.
            reason2 = FailureClassifier.classify(failure).code;
        }

        // Only network, timeout and service_unavailable are retryable; e.g. "throttled" from a 429
        // message gives false.
        boolean retryable = ArraysKt.toSet(new String[]{"network", "timeout", "service_unavailable"}).contains(reason2);
        return new AppCheckFailure(reason2, 4, failureType, retryable);
    }

    /**
     * Maps a Play Integrity error code to a reason code. Codes -17, -18 and -19 depend on
     * hasClientAttestation: -17 gives "integrity_request_invalid" when it is true and
     * "client_transient" when false, while -18 and -19 both give "integrity_unknown" when false.
     * Any code not listed, including 0 or any positive value, gives "integrity_unknown".
     */
    public static AppCheckFailure integrityError(String failureType, boolean hasClientAttestation, final int errorCode) {
        String code;
        switch (errorCode) {
            case -100:
                code = "integrity_internal";
                break;
            case -19:
                code = hasClientAttestation ? "integrity_provider_invalid" : "integrity_unknown";
                break;
            case -18:
                code = hasClientAttestation ? "client_transient" : "integrity_unknown";
                break;
            case -17:
                code = hasClientAttestation ? "integrity_request_invalid" : "client_transient";
                break;
            case -16:
                code = "cloud_project_invalid";
                break;
            case -15:
                code = "play_services_outdated";
                break;
            case -14:
                code = "play_store_outdated";
                break;
            case -13:
                code = "integrity_request_invalid";
                break;
            case -12:
                code = "service_unavailable";
                break;
            case -11:
                code = "integrity_request_invalid";
                break;
            case -10:
                code = "integrity_request_invalid";
                break;
            case -9:
                code = "integrity_bind_failed";
                break;
            case -8:
                code = "throttled";
                break;
            case -7:
                code = "app_uid_mismatch";
                break;
            case -6:
                code = "play_services_missing";
                break;
            case -5:
                code = "app_not_installed";
                break;
            case -4:
                code = "play_account_missing";
                break;
            case -3:
                code = "network";
                break;
            case -2:
                code = "play_store_missing";
                break;
            case -1:
                code = "integrity_api_unavailable";
                break;
            default :
                code = "integrity_unknown";
                break;
        }

        // Here the retryable set also includes client_transient, integrity_internal and
        // integrity_bind_failed; e.g. -9 gives integrity_bind_failed and true, while -8 gives
        // throttled and false. The raw error code is kept, boxed, in the result.
        boolean retryable = ArraysKt.toSet(new String[]{"network", "service_unavailable", "client_transient", "integrity_internal", "integrity_bind_failed"}).contains(code);
        return new AppCheckFailure(code, failureType, Integer.valueOf(errorCode), retryable);
    }

    /**
     * Horizontal scrolling on a fresh Modifier chain, driven by the given state.
     */
    public static Modifier horizontalScroll(final ScrollState IntWrapper2state) {
        return ErrorUtils.scrollModifier(Modifier.Companion, IntWrapper2state, false);
    }

    /**
     * The factory lambda is cached in the composer's remembered slot; Composer.Empty marks a slot
     * not yet filled, so the lambda is created on first composition and reused afterwards.
     * rememberSaveable with an empty key array and ScrollState's saver keeps the scroll position
     * across saved-state restore, starting at 0. As with any remember call, this must run inside
     * composition in a stable call order.
     */
    public static final ScrollState rememberScrollState(Composer composer) {
        Object saver = ScrollState.Companion.getSaver();
        Object[] key = new Object[0];

        boolean changed = ((Composer) composer).changed(0);
        Composer composerImpl = (Composer) composer;
        Object next = composerImpl.rememberedValue();
        if (!changed && next != Composer.Companion.getEmpty()) {
            return (ScrollState) RememberSaveableKt.<ScrollState>rememberSaveable(key, (Saver<ScrollState, ?>) saver, (Function0<? extends ScrollState>) next, composerImpl, 0);
        }
        next = (Function0<ScrollState>) () -> new ScrollState(0);
        composerImpl.updateRememberedValue(next);
        return (ScrollState) RememberSaveableKt.<ScrollState>rememberSaveable(key, (Saver<ScrollState, ?>) saver, (Function0<? extends ScrollState>) next, composerImpl, 0);
    }

    /**
     * Picks verticalScroll or horizontalScroll by isVertical, always enabled, with the default
     * fling behavior and without reversed scrolling.
     */
    public static Modifier scrollModifier(final Modifier base, final ScrollState IntWrapper2state, boolean isVertical) {
        Orientation orientation = isVertical ? Orientation.Vertical : Orientation.Horizontal;
        return orientation == Orientation.Vertical ? ScrollKt.verticalScroll(base, IntWrapper2state, true, null, false) : ScrollKt.horizontalScroll(base, IntWrapper2state, true, null, false);
    }
}
