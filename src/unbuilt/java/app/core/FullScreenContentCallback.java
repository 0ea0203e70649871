/*
 * Callbacks for a full-screen ad's lifecycle. Implementers must supply setPaidEventListener; every
 * other method defaults to doing nothing, except the show-failure one, which only null-checks its
 * error.
 */
package app.core;

public interface FullScreenContentCallback {

    void setPaidEventListener(AdValue adValue);

    default void onAdClicked() {
    }

    default void onAdDismissedFullScreenContent() {}

    default void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        Intrinsics.checkParameterNotNull(fullScreenContentError, "fullScreenContentError");
    }

    default void onAdImpression() {
    }

    default void onAdShowedFullScreenContent() {}
}
