/*
 * Checks the token for null, stores its value in TokenStore.token first, then logs a
 * token_available event, so the new value is in place when the event is recorded.
 */
package app.core;

public final class TokenPublisher {
    public static void publish(final SdkToken sdkToken) {
        Intrinsics.checkNotNullParameter(sdkToken, "token");

        TokenStore.token = sdkToken.value();
        TokenStore.logEvent(TokenStore.INSTANCE, "token_available", "none", 0L, "sdk_token_change", null, 48);
    }
}
