/*
 * Stores an adapter for an ad-show action. showAd null-checks the adapter, then raises Kotlin's
 * uninitialized-property exception for interstitialAd.
 */
package app.core;

public final class InterstitialAdHolder implements AdShowAction {
    public final dramerex.e52 adapter;

    public InterstitialAdHolder(dramerex.e52 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void showAd() {
        Intrinsics.checkNotNullParameter(this.adapter, "$adapter");
        Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        throw null;
    }
}
