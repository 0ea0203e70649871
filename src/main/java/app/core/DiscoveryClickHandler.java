/*
 * Handles a click on a ScanCategory item from a DiscoveryFragment, with kind choosing between two
 * click paths. Both paths log a discovery_click event and open the camera for the item when the
 * host activity is a MainActivity. The second path can show a rock promotion for stone items
 * instead of the camera. invoke always returns Unit.INSTANCE.
 */
package app.core;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.fragment.DiscoveryFragment;

public final class DiscoveryClickHandler implements Invokable {
    public final int kind;
    public final DiscoveryFragment fragment;

    public DiscoveryClickHandler(DiscoveryFragment discoveryFragment, int i) {
        this.kind = i;
        this.fragment = discoveryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = kind;
        ScanCategory item = (ScanCategory) obj;
        // Kind 0 takes the first path; every other kind value takes the default path.
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "item");
                Analytics3.logEvent("discovery_click", BundleKt.bundleOf(new Pair[]{new Pair("name", item.name)}));
                FragmentActivity activity = this.fragment.getActivity();
                // A null or non-MainActivity host leaves the click with only its logged event.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.openCameraWithCategory(item);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(item, "it");
                Fragment fragment = this.fragment;
                // A fragment with no activity does nothing and logs nothing on this path.
                if (fragment.getActivity() != null) {
                    String lowerCase = item.name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // Only a name equal to stone in any case, e.g. Stone, consults the promotion;
                    // when it returns true the camera is not opened.
                    if (!lowerCase.equals("stone") || !RockPromotionUtils2.showRockPromotionIfDue(fragment.requireActivity(), "discovery")) {
                        FragmentActivity activity2 = fragment.getActivity();
                        MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
                        if (mainActivity2 != null) {
                            mainActivity2.openCameraWithCategory(item);
                        }
                    }
                    // Logs the title rather than the name, and logs it even when the promotion
                    // replaced the camera.
                    Analytics3.logEvent("discovery_click", BundleKt.bundleOf(new Pair[]{new Pair("name", item.title)}));
                }
                return Unit.INSTANCE;
        }
    }
}
