/*
 * Final subclass of ApiClientBase that only forwards its options to the superclass constructor.
 */
package app.core;

public final class AuthApiClientV2 extends ApiClientBase {

    public AuthApiClientV2(com.google.android.gms.internal.firebase_auth_api.g options) {
        super(options);
    }
}
