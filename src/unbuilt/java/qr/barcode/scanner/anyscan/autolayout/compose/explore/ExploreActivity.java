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
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreScreenContent;
import kotlin.jvm.internal.Intrinsics;
import app.core.SwitchInvoker;
import app.core.ValueSupplier2;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Screen that shows the deep-explore chat for one recognized object. It requires "object" and
 * "character" Parcelable extras, while "card", "attach_data" and "question" are optional.
 */
public final class ExploreActivity extends FragmentActivity {
    public BackAdManager backAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValueSupplier2 map = new ValueSupplier2(11);
        // The back-ad manager is built before any content is set, so it already exists when the
        // first composition or a back press reaches it.
        this.backAd = new BackAdManager(this, "slot_explore_back_ad", map);
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new SwitchInvoker(this, 19));
        EdgeToEdge.enable(this);
        // Intrinsics.c throws when an extra is null, so a missing "object" or "character" stops
        // onCreate before any UI is composed.
        Parcelable objectExtra = getIntent().getParcelableExtra("object");
        Intrinsics.checkNotNull(objectExtra);
        RecognizeObject object = (RecognizeObject) objectExtra;
        Parcelable characterExtra = getIntent().getParcelableExtra("character");
        Intrinsics.checkNotNull(characterExtra);
        Character c = (Character) characterExtra;

        ComponentData componentData;
        String string = getIntent().getStringExtra("card");
        // A missing "card" becomes an empty string, so the content never receives null here.
        if (string == null) {
            string = "";
        }
        Serializable serializableExtra = getIntent().getSerializableExtra("attach_data");
        // Anything other than a ComponentData, including a missing extra, becomes null rather than
        // failing the cast.
        componentData = serializableExtra instanceof ComponentData ? (ComponentData) serializableExtra : null;
        String string2 = getIntent().getStringExtra("question");
        // A missing "question" is replaced with an empty string in the same way as "card".
        if (string2 == null) {
            string2 = "";
        }
        ExploreScreenContent w = new ExploreScreenContent(c,object,string,componentData,string2,0);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(-1295088098, true, w));
    }
}
