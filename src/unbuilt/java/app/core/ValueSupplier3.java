/*
 * Supplier whose invoke result depends on the kind fixed at construction. Kinds 0 to 4 and 8
 * delegate to static library calls, kind 5 reads a remote config value, kind 6 passes the app
 * context to AiLoader.checkEnv, kind 7 computes a Boolean from the install sources, and any other
 * kind returns a new FallbackValue.
 */
package app.core;

import com.google.firebase.ai.type.UrlContextMetadata;
import com.google.firebase.ai.type.UsageMetadata;
import com.google.firebase.ai.type.Voices;

import kotlin.Pair;

import pixie.ai.network.AiLoader;

import qr.barcode.scanner.ScannerApp;

public final class ValueSupplier3 implements Supplier {
    public final int kind;

    public ValueSupplier3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UrlContextMetadata.Internal.a();
            case 1:
                return UsageMetadata.Internal.c();
            case 2:
                return UsageMetadata.Internal.d();
            case 3:
                return UsageMetadata.Internal.a();
            case 4:
                return UsageMetadata.Internal.b();
            case 5:
                return RemoteConfigStore.getValue("free_deep_learn_cnt");
            case 6:
                AiLoader aiLoader = AiLoader.INSTANCE;
                ScannerApp scannerApp = ScannerApp.instance;
                return aiLoader.checkEnv(AppServices.getContext());
            case 7:
                // An empty config string means no restriction. The value "gp_only" restricts
                // unless installSources.c() or installSources.d() equals the fixed package string.
                // Any other value restricts when it contains installSources.c(), or, when c() is
                // empty, when it contains "empty_source".
                String secureSource = RemoteConfigStore.getString("conf_secure_source");
                boolean restricted = false;
                if (secureSource.length() != 0) {
                    ScannerApp scannerApp2 = ScannerApp.instance;
                    Pair installSources = ImageSaver.getInstallSources(AppServices.getContext());
                    if (secureSource.equals("gp_only")) {
                        if (!Checks.areEqual(installSources.c(), "com.android.vending") && !Checks.areEqual(installSources.d(), "com.android.vending")) {
                            restricted = true;
                        }
                    } else {
                        // Example: config "x,y" with c() equal to "y" gives true, and an empty c()
                        // with config "empty_source" also gives true.
                        restricted = ((CharSequence) installSources.c()).length() == 0 ? StringUtils.contains(secureSource, "empty_source", false) : StringUtils.contains(secureSource, (CharSequence) installSources.c(), false);
                    }
                }
                return Boolean.valueOf(restricted);
            case 8:
                return Voices.InternalEnum.a();
            default:
                return new FallbackValue();
        }
    }
}
