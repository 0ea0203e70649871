package app.core;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import kotlin.Result;

import qr.barcode.scanner.auth.AuthManager;
import qr.barcode.scanner.billing.AppBillingReporter;
import app.scheduling.CleanupCallLambda;

public abstract class Analytics2 {

    public static final CoroutineScopeWrapper scope =
            ScopeFactory.create(androidx.datastore.preferences.protobuf.n.e(JobFactory.create(), DispatcherHolder.background));

    public static final void log(String text) {
        AppServices.logger.log(text);
    }

    public static final void logEvent(String name, Bundle bundle) {
        AppServices.logger.logEvent(name, bundle);
    }

    public static final String currentUserId() {
        Object current;
        try {
            if (AppServices.session != null) {
                LazyValue auth = AuthManager.firebaseAuth;
                FirebaseAuth firebaseAuth = auth.isInitialized() ? (FirebaseAuth) auth.getValue() : null;
                FirebaseUser user;
                String uid = null;
                if (firebaseAuth != null && (user = firebaseAuth.f) != null) {
                    uid = user.M0();
                }
                // a missing or blank id falls back to a generated one
                current = uid != null && !StringChecks.isBlank(uid)
                        ? uid
                        : UserIds.fallback();
            } else {
                current = null;
            }
        } catch (Throwable e) {
            current = kotlin.b_2.a(e);
        }

        Throwable e = Result.a(current);
        if (e != null) {
            AppServices.logger.recordException(e);
        }

        if (current instanceof Result.Failure) {
            current = null;
        }

        String userId = (String) current;
        return (userId != null && !StringChecks.isBlank(userId))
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
            EventProperties properties,
            SwitchTask fallback
    ) {
        AppBillingReporter reporter = AppServices.billingReporter;
        if (reporter == null) {
            try {
                if (fallback != null) {
                    fallback.invoke();
                }
            } catch (Throwable t) {
                AppServices.logger.recordException(t);
            }
            return;
        }

        CoroutineLaunchers.launch(
                scope,
                null,
                null,
                new CleanupCallLambda(reporter, eventName, overridePlayDeveloperDeclaredUserData, properties, fallback, null),
                3
        );
    }
}
