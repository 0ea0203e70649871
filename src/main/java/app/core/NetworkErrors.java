/*
 * Decides whether a failure is network-related by checking exception types, callable error codes,
 * message text and class names. The checks repeat down the cause chain. isNetworkError uses
 * isTransientMessage for the text checks.
 */
package app.core;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import qr.barcode.scanner.network.CallableErrorCode;
import qr.barcode.scanner.network.CallableException;

public abstract class NetworkErrors {

    /**
     * Lower-cases with Locale.ROOT so the matches do not depend on the device locale. A null
     * message becomes the empty string, which matches none of the phrases, so it yields false. For
     * example, "Read TIMEOUT" becomes "read timeout", which contains "timeout", so the result is
     * true.
     */
    public static boolean isTransientMessage(String text) {
        String lowerCase;
        if (text != null) {
            lowerCase = text.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        return StringsKt.contains(lowerCase, "underlying tasks failed", false) || StringsKt.contains(lowerCase, "network", false) || StringsKt.contains(lowerCase, "timeout", false) || StringsKt.contains(lowerCase, "unavailable", false);
    }

    /**
     * The error must not be null. A null fails every instanceof test and then reaches
     * error.getMessage().
     */
    public static boolean isNetworkError(Throwable error) {
        if (error instanceof CallableException) {
            CallableException callableException = (CallableException) error;
            // UNAVAILABLE and DEADLINE_EXCEEDED count as network failures whatever the message
            // says.
            if (callableException.getCode() == CallableErrorCode.UNAVAILABLE || callableException.getCode() == CallableErrorCode.DEADLINE_EXCEEDED || isTransientMessage(error.getMessage())) {
                return true;
            }
            // If nothing on this exception matches, the search recurses into its cause and stops
            // when a cause is null.
            Throwable cause = error.getCause();
            if (cause != null) {
                int unsetCode = CallableException.UNSET_CODE;
                if (isNetworkError(cause)) {
                    return true;
                }
            }
        } else {
            // Any IOException, including its subclasses, counts as a network failure.
            if (error instanceof ConnectException || error instanceof SocketTimeoutException
                    || error instanceof UnknownHostException || error instanceof IOException || isTransientMessage(error.getMessage())) {
                return true;
            }
            String name = error.getClass().getName();
            // Case-insensitive match on the fully qualified class name, so package segments can
            // match as well as the simple name.
            if (StringsKt.contains(name, "Network", true) || StringsKt.contains(name, "FirebaseNetwork", true)) {
                return true;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                int unsetCode = CallableException.UNSET_CODE;
                if (isNetworkError(cause)) {
                    return true;
                }
            }
        }
        return false;
    }
}
