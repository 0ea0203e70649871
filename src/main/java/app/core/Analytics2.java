/*
 * Front for app analytics: plain logs and events pass straight to Analytics3, exceptions go to
 * Firebase Crashlytics, and billing events are sent from a background coroutine. currentUserId
 * reads the signed-in Firebase user, and any failure there is recorded and gives a null result.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.auth.AuthManager;
import app.scheduling.CleanupCallLambda;

public abstract class Analytics2 {

    /**
     * A SupervisorJob keeps one failing launched event from cancelling the scope for later ones;
     * the work runs on the IO dispatcher.
     */
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public static final void log(String text) {
        Analytics3.log(text);
    }

    public static final void logEvent(String name, Bundle bundle) {
        Analytics3.logEvent(name, bundle);
    }

    public static final String currentUserId() {
        Object current;
        try {
            // With no app instance the id is null and auth is not touched.
            if (ScannerApp.instance != null) {
                Lazy auth = AuthManager.firebaseAuth;
                // Auth is read only if the lazy was already initialized, so asking for the id
                // never creates FirebaseAuth; until then the id comes from the fallback.
                FirebaseAuth firebaseAuth = auth.isInitialized() ? (FirebaseAuth) auth.getValue() : null;
                FirebaseUser user;
                String uid = null;
                if (firebaseAuth != null && (user = firebaseAuth.getCurrentUser()) != null) {
                    uid = user.getUid();
                }
                // a missing or blank id falls back to a generated one
                current = uid != null && !StringsKt.isBlank(uid)
                        ? uid
                        : UserIds.fallback();
            } else {
                current = null;
            }
        } catch (Throwable e) {
            // Any throw, including one from the fallback, is wrapped as a Kotlin Result failure so
            // it can be recorded below instead of escaping.
            current = ResultKt.createFailure(e);
        }

        Throwable e = current instanceof Result.Failure ? ((Result.Failure) current).exception : null;
        if (e != null) {
            recordException(e);
        }

        if (current instanceof Result.Failure) {
            current = null;
        }

        String userId = (String) current;
        // A blank fallback id is also turned into null here, so callers get either a non-blank id
        // or null.
        return (userId != null && !StringsKt.isBlank(userId))
                ? userId
                : null;
    }

    /**
     * Reports the event through the billing reporter, or runs {@code fallback} when no
     * reporter is available.
     */
    public static final void trackEvent(
            String eventName,
            Map overridePlayDeveloperDeclaredUserData,
            Function0<?> properties,
            Function0<?> fallback
    ) {
        BillingCallback reporter = ScannerApp.billingReporter;
        // Without a reporter the fallback runs at once on the caller's thread; its exceptions are
        // recorded, not rethrown.
        if (reporter == null) {
            try {
                if (fallback != null) {
                    fallback.invoke();
                }
            } catch (Throwable t) {
                recordException(t);
            }
            return;
        }

        // The reporter, the event name, the user data and both lambdas go into the launched block,
        // which is scheduled at once on the shared scope.
        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new CleanupCallLambda(reporter, eventName, overridePlayDeveloperDeclaredUserData, (Function0<Object>) properties, (Function0<Object>) fallback).getBlock()
        );
    }

    public static final void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
