/*
 * Subclasses ApiClientBase, passing the given client object unchanged to its constructor.
 */
package app.core;

public final class AuthApiWrapper extends ApiClientBase {
  public AuthApiWrapper(com.google.android.gms.internal.firebase_auth_api.g googleApi) {
    super(googleApi);
  }
}
