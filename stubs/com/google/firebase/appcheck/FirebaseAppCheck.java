// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which is not served
// here. Only the members the app calls. Tokens are made on the device: three base64url parts
// (header, claims with the provider name and expiry, and a random part), valid for one hour, so
// the app's own checks and the local AI backend stand-in can read them; nothing is attested.
package com.google.firebase.appcheck;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public abstract class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck() {
    };

    private volatile AppCheckProviderFactory providerFactory;
    private volatile boolean tokenAutoRefreshEnabled;
    private volatile AppCheckToken cached;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        installAppCheckProviderFactory(factory, tokenAutoRefreshEnabled);
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory, boolean isTokenAutoRefreshEnabled) {
        this.providerFactory = factory;
        this.tokenAutoRefreshEnabled = isTokenAutoRefreshEnabled;
        this.cached = null;
    }

    public void setTokenAutoRefreshEnabled(boolean enabled) {
        this.tokenAutoRefreshEnabled = enabled;
    }

    /** A cached token is reused until five minutes before it expires, unless forceRefresh. */
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        AppCheckToken token = cached;
        if (forceRefresh || token == null || token.getExpireTimeMillis() - System.currentTimeMillis() < 5 * 60_000L) {
            token = newToken();
            cached = token;
        }
        return Tasks.forResult(token);
    }

    /**
     * App Check's limited-use tokens are meant to be used once with the backend, but here this is
     * just a fresh local token that is never cached.
     */
    public Task<AppCheckToken> getLimitedUseAppCheckToken() {
        return Tasks.forResult(newToken());
    }

    private AppCheckToken newToken() {
        final long expiry = System.currentTimeMillis() + 3_600_000L;
        AppCheckProviderFactory factory = providerFactory;
        String provider = factory == null ? "none" : factory.getClass().getSimpleName();
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        // App Check gets its tokens from the provider's attestation, exchanged with the Firebase
        // backend. These are built on the device with alg none and carry no signature.
        final String value = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags)
                + "." + Base64.encodeToString(("{\"provider\":\"" + provider + "\",\"exp\":" + expiry / 1000 + "}").getBytes(StandardCharsets.UTF_8), flags)
                + "." + Base64.encodeToString(random, flags);
        return new AppCheckToken() {
            @Override
            public String getToken() {
                return value;
            }

            @Override
            public long getExpireTimeMillis() {
                return expiry;
            }
        };
    }
}
