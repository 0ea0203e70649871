/*
 * Thin subclass whose constructor forwards the given API object to ApiClientBase.
 */
package app.core;

public final class AuthTokenCallback extends ApiClientBase {

    public AuthTokenCallback(com.google.android.gms.internal.firebase_auth_api.g api) {
        super(api);
    }
}
