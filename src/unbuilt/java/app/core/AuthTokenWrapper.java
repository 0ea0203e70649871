/*
 * Passes its delegate straight to AuthWrapperBase and adds nothing else.
 */
package app.core;

public final class AuthTokenWrapper extends AuthWrapperBase {
    public AuthTokenWrapper(com.google.android.gms.internal.firebase_auth_api.g delegate) {
        super(delegate);
    }
}
