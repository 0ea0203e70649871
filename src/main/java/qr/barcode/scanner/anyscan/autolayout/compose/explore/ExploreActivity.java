/*
 * Opens the deep-explore chat screen. It reads the recognized object, the character and the
 * optional card, attachment and question from the launch intent, and passes them to
 * ExploreActivityContent as the Compose content. It also registers back handling that may show an
 * ad.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.BackAdManager;
import app.core.Billing;
import app.core.RemoteConfig;
import app.core.ScannerPrefs;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import qr.barcode.scanner.ScannerApp;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class ExploreActivity extends FragmentActivity {
    /**
     * Assigned in onCreate before the back callback that uses it can run.
     */
    public BackAdManager backAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.backAd = new BackAdManager(this, "slot_explore_back_ad", () -> Unit.INSTANCE);
        // The callback is bound to this activity's lifecycle and enabled at once. It finishes
        // first, then shows the ad only for non-premium users whose stored chat count is at least
        // the remote threshold: a count of 3 against a threshold of 3 shows it, and a count of 2
        // does not.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, callback -> {
            finishAfterTransition();
            if (!Billing.isPremium() && ScannerPrefs.getIntPref(ScannerApp.instance, "deep_explore_chat_cnt", 0) >= RemoteConfig.getLong("conf_explore_ad_th")) {
                backAd.show();
            }
            return Unit.INSTANCE;
        });
        EdgeToEdge.enable(this);
        Parcelable objectExtra = getIntent().getParcelableExtra("object");
        // The object and character extras are required, and checkNotNull throws when either is
        // missing, so the activity fails to start.
        Intrinsics.checkNotNull(objectExtra);
        RecognizeObject object = (RecognizeObject) objectExtra;
        Parcelable characterExtra = getIntent().getParcelableExtra("character");
        Intrinsics.checkNotNull(characterExtra);
        Character c = (Character) characterExtra;

        ComponentData componentData;
        String string = getIntent().getStringExtra("card");
        if (string == null) {
            string = "";
        }
        // An attachment of any other type, or none, leaves componentData null, while a missing
        // card or question string becomes an empty string.
        Serializable serializableExtra = getIntent().getSerializableExtra("attach_data");
        componentData = serializableExtra instanceof ComponentData ? (ComponentData) serializableExtra : null;
        String string2 = getIntent().getStringExtra("question");
        if (string2 == null) {
            string2 = "";
        }
        ExploreActivityContent w = new ExploreActivityContent(c,object,string,componentData,string2);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1295088098, true, w));
    }
}
