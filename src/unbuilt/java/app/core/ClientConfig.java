/*
 * Thin subclass that passes its single argument straight to the ApiClientBase constructor.
 */
package app.core;

public final class ClientConfig extends ApiClientBase {
    public ClientConfig(com.google.android.gms.internal.firebase_auth_api.g gVar) {
        super(gVar);
    }
}
