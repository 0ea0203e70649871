/*
 * Another ApiClientBase subclass whose constructor only passes its key upward.
 */
package app.core;

public final class AuthApiClientSecondary extends ApiClientBase {
    public AuthApiClientSecondary(com.google.android.gms.internal.firebase_auth_api.g key) {
        super(key);
    }
}
