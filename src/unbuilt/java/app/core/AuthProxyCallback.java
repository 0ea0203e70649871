/*
 * Thin subclass whose constructor passes its API object straight to ApiClientBase.
 */
package app.core;

public final class AuthProxyCallback extends ApiClientBase {

    public AuthProxyCallback(com.google.android.gms.internal.firebase_auth_api.g api) {
        super(api);
    }
}
