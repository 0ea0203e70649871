/*
 * One invokable whose kind field picks among three behaviors tied to a camera fragment. Kind 0
 * handles a category pick: it logs the switch, stores the new category as the shared
 * CategoryData.current and refreshes the camera's category UI. Kind 1 is a composable body that
 * themes a nested kind-2 lambda. Kind 2 composes the language selector, whose remembered listener
 * talks back to the same camera fragment. Kind 0 is the only branch that writes the shared static
 * CategoryData.current.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.feature.LanguageSelectorKt;

public final class CategoryLambda implements BiInvokable {
    public final int kind;
    public final CameraFragment camera;

    public CategoryLambda(CameraFragment cameraFragment, int i) {
        this.kind = i;
        this.camera = cameraFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1 runs the language-selector branch.
        switch (this.kind) {
            case 0:
                ((Integer) obj).getClass();
                CategoryData data = (CategoryData) obj2;
                Intrinsics.checkNotNullParameter(data, "category");
                // Picking the category that is already current does nothing: no event is logged
                // and the UI is not refreshed.
                if (!data.equals(CategoryData.current)) {
                    data.toString();
                    Analytics3.logEvent("scan_switch_category", BundleKt.bundleOf(new Pair[]{new Pair<>("name", data.name)}));
                    CategoryData.current = data;
                    this.camera.updateCategoryUi();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                Composer composerImpl = composer;
                // The body runs unless the low two bits of the changed mask equal 2 and skipping
                // is allowed; a skipped group keeps its previous output.
                if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    ThemeWrapper.wrap(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-723030332, true, new CategoryLambda(this.camera, 2), composerImpl, 54), composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    // Gives 16 of top padding and zero on the other sides.
                    Modifier modifierN = ComposeBridge.padding(Modifier.Companion, 0.0f, 16, 0.0f, 0.0f);
                    CameraFragment cameraFragment = this.camera;
                    boolean cameraChanged = composerImpl2.changedInstance(cameraFragment);
                    Object objK = composerImpl2.rememberedValue();
                    // The listener is rebuilt only when the camera instance changes or nothing is
                    // remembered yet, so recompositions reuse one ScanActionListener.
                    if (cameraChanged || objK == Composer.Companion.getEmpty()) {
                        objK = new ScanActionListener(cameraFragment, 4);
                        composerImpl2.updateRememberedValue(objK);
                    }
                    LanguageSelectorKt.LanguageSelector(modifierN, 0, (Invokable) objK, composerImpl2, 6);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
