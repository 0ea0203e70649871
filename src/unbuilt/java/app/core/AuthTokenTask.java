/*
 * Firebase Auth operation with two behaviours chosen by mode: mode 0 exchanges a refresh token for
 * an access token, and any other mode signs up an anonymous user. performRequest installs a
 * CodecEntry as the response handler, builds the matching request and posts it through
 * HttpRequests. It posts to the secure-token or the identity client with the endpoint API key.
 * completeTask then passes the token response to the callback and sets the task result. The
 * refresh token is validated only outside mode 1.
 */
package app.core;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzx;

import java.util.Objects;

public final class AuthTokenTask extends AuthOperation {
    public final String refreshToken;
    public final int mode;

    // mode 0 refreshes an access token, mode 1 signs in anonymously
    public AuthTokenTask(String str, int i) {
        // The base class receives 2 for mode 1 and 1 for every other mode.
        super(i == 1 ? 2 : 1);
        this.mode = i;
        // Mode 1 skips the check, so a null or empty token is accepted there; any other mode fails
        // here on such a token.
        if (i != 1) {
            ArgChecks.requireTextWithMessage(str, "refresh token cannot be null");
        }
        this.refreshToken = str;
    }

    @Override
    public final String getOperationName() {
        switch (this.mode) {
            case 0:
                return "getAccessToken";
            default:
                return "signInAnonymously";
        }
    }

    @Override
    public final void performRequest(TaskCompletionSource taskSource, AuthApiClient factory) {
        switch (this.mode) {
            case 0: {
                this.responseHandler = new CodecEntry(11, this, taskSource, false);
                factory.getClass();
                String token = this.refreshToken;
                ArgChecks.requireText(token);
                AuthTarget target = this.target;
                ArgChecks.requireValue(target);
                AuthBackend backend = factory.backend;
                // The relay pairs the target with the shared client info, and the callback below
                // is given this relay for the response.
                ResponseRelay request = new ResponseRelay(target, AuthApiClient.CLIENT_INFO);
                backend.getClass();
                ArgChecks.requireText(token);
                TokenRequest gRequest = new TokenRequest(token);
                ServiceEndpoints endpoints = (ServiceEndpoints) backend.service;
                TokenCallback callback = new TokenCallback();
                callback.relay = request;
                Objects.requireNonNull(backend);
                BaseRestClient client = (RestClient) endpoints.secureTokenClient;
                // Posts to the "/token" URL of the secure-token client, built with the API key,
                // and decodes the reply into a zzaia.
                HttpRequests.post(client.buildUrl("/token", (String) endpoints.apiKey), gRequest, callback, new zzaia(), (ClientSettings) client.settings);
                return;
            }
            default: {
                this.responseHandler = new CodecEntry(11, this, taskSource, false);
                factory.getClass();
                AuthTarget target = this.target;
                ArgChecks.requireValue(target);
                AuthBackend backend = factory.backend;
                ResponseRelay request = new ResponseRelay(target, AuthApiClient.CLIENT_INFO);
                backend.getClass();
                SignUpRequest gRequest = new SignUpRequest();
                // The sign-up request carries the refreshToken field, which may be null in mode 1.
                gRequest.value = this.refreshToken;
                ServiceEndpoints endpoints = (ServiceEndpoints) backend.service;
                SignUpCallback callback = new SignUpCallback(backend, request);
                BaseRestClient client = (RestClient) endpoints.identityClient;
                // Posts to the "/signupNewUser" URL of the identity client, and SignUpCallback
                // gets the backend along with the relay.
                HttpRequests.post(client.buildUrl("/signupNewUser", (String) endpoints.apiKey), gRequest, callback, new SignUpResponse(), (ClientSettings) client.settings);
                return;
            }
        }
    }

    @Override
    public final void completeTask() {
        switch (this.mode) {
            case 0:
                // When field f of the token response is empty, it is filled with the refresh token
                // that was sent before the callback sees the response.
                if (TextUtils.isEmpty(this.tokenResponse.f)) {
                    zzaia response = this.tokenResponse;
                    response.getClass();
                    String token = this.refreshToken;
                    ArgChecks.requireText(token);
                    response.f = token;
                }
                ((AuthResultCallback) this.callback).onAuthResult(this.tokenResponse, this.currentUser);
                // The task result is built from field g of the same response.
                setResult(TokenResults.fromToken(this.tokenResponse.g));
                return;
            default: {
                // Builds a user from the auth context and account info, hands it to the callback,
                // and wraps that same user as the result.
                zzad user = UserFactory.createUser(this.authContext, this.accountInfo);
                ((AuthResultCallback) this.callback).onAuthResult(this.tokenResponse, user);
                setResult(new zzx(user));
                return;
            }
        }
    }
}
