package app.core;

import kotlin.Pair;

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
        switch (this.kind) {
            // Case 0 handles category selection: it logs and updates the UI only when the category
            // actually changes.
            case 0:
                ((Integer) obj).getClass();
                CategoryData data = (CategoryData) obj2;
                NullGuards.requireParam(data, "category");
                if (!data.equals(CategoryData.current)) {
                    data.toString();
                    Analytics3.logEvent("scan_switch_category", MapUtil.fromPairs(new Pair[]{new Pair<>("name", data.name)}));
                    CategoryData.current = data;
                    this.camera.updateCategoryUi();
                }
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer = (UiComposer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Bit 1 forces the run; (flags & 3) == 2 means inputs are unchanged, so the call
                // can skip.
                if (composerImpl.shouldRun(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ThemeWrapper.wrap(false, ComposableLambdas.remember(-723030332, new CategoryLambda(this.camera, 2), composerImpl), composerImpl, 384);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldRun(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Gives 16 of top padding and zero on the other sides; 13 is the defaults mask
                    // for the omitted arguments.
                    UiModifier modifierN = androidx.compose.foundation.layout.c.n(ModifierDefaults.NONE, 0.0f, 16, 0.0f, 0.0f, 13);
                    CameraFragment cameraFragment = this.camera;
                    boolean cameraChanged = composerImpl2.changedInstance(cameraFragment);
                    Object objK = composerImpl2.rememberedValue();
                    // The click lambda is rebuilt whenever the camera fragment instance changes.
                    if (cameraChanged || objK == EmptyMarker5.EMPTY) {
                        objK = new CameraActionLambda(cameraFragment, 4);
                        composerImpl2.updateRememberedValue(objK);
                    }
                    LanguageSelectorKt.LanguageSelector(modifierN, 0, (Invokable) objK, composerImpl2, 6);
                } else {
                    composerImpl2.skipGroup();
                }
                return UnitValue.INSTANCE;
        }
    }
}
