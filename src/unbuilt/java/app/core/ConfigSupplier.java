/*
 * Returns one of several unrelated values, chosen by the index fixed at construction. The values
 * include ad sizes derived from screen width, an ad visibility flag, and settings decoded from
 * remote-config JSON that fall back to defaults when decoding fails. Others are a FirebaseAuth
 * instance wired to a state watcher, the current time, and default state holders. The index is the
 * class's only state, so each call computes its value afresh. Cases 15 and 16 always throw, and
 * any unlisted index falls to the default StateHolder.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

import com.google.firebase.ai.type.AudioTranscriptionConfig;
import com.google.firebase.ai.type.Candidate;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Regex;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.AnyscanDetailOldActivity;
import qr.barcode.scanner.auth.AuthManager;

public final class ConfigSupplier implements Supplier {
    public final int caseIndex;

    public ConfigSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 5:
                Lazy detailLazy = AnyscanDetailActivity.initialLazy;
                ScannerApp detailApp = ScannerApp.instance;
                // Width is the screen width in dp less 10, and height keeps a 300:250 ratio with
                // integer division, so a 360 dp screen gives 350 by 291 (87500 / 300 truncated).
                int displayWidthDp = ScreenUtils.pxToDp(ScannerApp.instance, ScreenUtils.getScreenWidth(ScannerApp.instance)) - 10;
                return new AdConfig2(displayWidthDp, (displayWidthDp * 250) / 300);
            case 6:
                Lazy oldAdRequest = AnyscanDetailOldActivity.adRequest;
                // Negates shouldShowResultAd, so true means the result ad is not to be shown.
                return Boolean.valueOf(!AdPolicy.shouldShowResultAd());
            case 7:
                Lazy oldDetailRequest = AnyscanDetailOldActivity.adRequest;
                ScannerApp oldDetailApp = ScannerApp.instance;
                // Same sizing as case 5, so a 360 dp screen gives 350 by 291.
                int oldDisplayWidthDp = ScreenUtils.pxToDp(ScannerApp.instance, ScreenUtils.getScreenWidth(ScannerApp.instance)) - 10;
                return new AdConfig2(oldDisplayWidthDp, (oldDisplayWidthDp * 250) / 300);
            case 12:
                RemoteConfigClient remoteConfigClient = RemoteConfigClient.getInstance();
                // Throws with this message if getInstance returns null, before any ConfigSource is
                // built.
                Intrinsics.checkNotNull(remoteConfigClient, "getInstance(...)");
                return new ConfigSource(remoteConfigClient);
            case 13:
                return AudioTranscriptionConfig.Internal.a();
            case 14:
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Binds f to the shared AuthManager, adds the watcher to c, then submits an
                // AuthListenerTask for that watcher to executor t; the configured instance is
                // returned.
                AuthManager.shared.bind(firebaseAuth.f);
                AuthStateWatcher watcher = new AuthStateWatcher();
                firebaseAuth.c.add(watcher);
                firebaseAuth.t.execute(new AuthListenerTask(firebaseAuth, watcher, 0));
                return firebaseAuth;
            case 15:
                // Cases 15 and 16 never return and always raise IllegalStateException.
                throw new IllegalStateException("RecognizeResultPro cannot be null");
            case 16:
                throw new IllegalStateException("RecognizeObject cannot be null");
            case 17:
                FlagState flagState = FlagHolder.current;
                // Always answers false, whatever state is set.
                return Boolean.FALSE;
            case 18:
                AnyScanResultAdConf adConf;
                try {
                    JsonCodec codec = JsonCodec.DEFAULT;
                    String adConfJson = RemoteConfig.getString("conf_anyscan_native_ad");
                    codec.getClass();
                    // A missing key, malformed JSON or a null codec raises an Exception here, and
                    // the catch substitutes a default AnyScanResultAdConf.
                    adConf = (AnyScanResultAdConf) codec.decode(AnyScanResultAdConf.Companion.serializer(), adConfJson);
                } catch (Exception ignored) {
                    adConf = new AnyScanResultAdConf();
                }
                return adConf;
            case 19:
                Lazy cachedLazy = LazyHolder.value;
                return unit;
            case 20:
                Provider provider = ProviderHolder.provider;
                return null;
            case 21:
                DefaultState defaultState = DefaultState.INSTANCE;
                return new StateHolder(defaultState, 0);
            case 22:
                DefaultState sharedState = DefaultState.INSTANCE;
                return new StateHolder(sharedState, 0);
            case 23:
                BillingConfig billingConfig;
                if (RemoteConfigHolder.remoteConfig == null) {
                    // The throw call never returns, so throw null is unreachable; the same guard
                    // repeats before each default below.
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                String json = RemoteConfig.getString("conf_billing_config");
                // An empty string skips decoding and yields a default BillingConfig.
                if (json.length() == 0) {
                    if (RemoteConfigHolder.remoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    billingConfig = new BillingConfig();
                } else {
                    try {
                        JsonCodec billingCodec = BillingConfig.JSON;
                        billingCodec.getClass();
                        billingConfig = (BillingConfig) billingCodec.decode(BillingConfig.Companion.serializer(), json);
                    } catch (Throwable th) {
                        if (RemoteConfigHolder.remoteConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            throw null;
                        }
                        billingConfig = new BillingConfig();
                    }
                }
                return billingConfig;
            case 24:
                // Wall-clock time in epoch milliseconds, boxed as a Long.
                return Long.valueOf(System.currentTimeMillis());
            case 28:
                return Candidate.Internal.a();
            // Indices 0–4, 8–11, 25–27 and any other unlisted value land here, giving the same
            // result as cases 21 and 22.
            default:
                DefaultState fallbackState = DefaultState.INSTANCE;
                return new StateHolder(fallbackState, 0);
        }
    }
}
