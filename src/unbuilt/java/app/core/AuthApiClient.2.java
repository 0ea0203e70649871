package app.core;

public final class AuthApiClient extends ApiClientBase {

    public AuthApiClient(com.google.android.gms.internal.firebase_auth_api.g options) {
        super(options);
    }
}
