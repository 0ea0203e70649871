/*
 * Runs one of four UI actions on a camera fragment, picked by kind, so a single Runnable class can
 * be posted for each. Kind 0 shows the Compose button view and sets its content. Kinds 1 and 2
 * hide preview UI. Any other kind opens the permission dialog, placed from the icon's screen
 * position. Kind 0 and the dialog branch both read the fragment's binding and fail fast if it is
 * null.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.camerax.CameraFragment;

public final class CameraTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 or 2, or any other value for the permission dialog.
     */
    public final int kind;
    public final CameraFragment fragment;

    public CameraTask(CameraFragment cameraFragment, int i) {
        this.kind = i;
        this.fragment = cameraFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraFragment cameraFragment = this.fragment;
                CameraViewBindings binding = cameraFragment.binding;
                // Throws a NullPointerException when the binding is null, instead of continuing
                // with a null view.
                Intrinsics.checkNotNull(binding);
                ComposeView composeView = (ComposeView) binding.buttonView;
                // 0 is View.VISIBLE, so the view is shown before its content is set.
                composeView.setVisibility(0);
                CameraComposeContent content = new CameraComposeContent(1, cameraFragment, composeView);
                composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(836648097, true, content));
                return;
            case 1:
                this.fragment.hidePreviewLayout();
                return;
            case 2:
                this.fragment.setPreviewVisible(false);
                return;
            default:
                CameraFragment cameraFragment2 = this.fragment;
                FragmentActivity activity = cameraFragment2.requireActivity();
                CameraViewBindings binding2 = cameraFragment2.binding;
                Intrinsics.checkNotNull(binding2);
                // Top offset in pixels is the second coordinate of the icon's screen location
                // minus 10dp converted to px. For example, 600 with 10dp = 30px gives 570.0f.
                float dpToPx = (float) ((Number) ViewUtils.getScreenLocation(binding2.iconView).getSecond()).intValue() - SizeUtils.dp2px(10.0f);
                // The grant action opens the system details-settings screen for this app.
                kotlin.jvm.functions.Function0<kotlin.Unit> configSupplier = () -> { com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(); return kotlin.Unit.INSTANCE; };
                CameraAction dismissAction = new CameraAction(cameraFragment2, 3);
                // Any exception while building or showing the dialog is recorded to Crashlytics,
                // and the task returns without a dialog.
                try {
                    PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
                    permissionDialogFragment.topOffset = dpToPx;
                    permissionDialogFragment.onDismissCallback = (kotlin.jvm.functions.Function0) dismissAction;
                    permissionDialogFragment.onGrantClick = configSupplier;
                    permissionDialogFragment.showSettingsSteps = true;
                    permissionDialogFragment.show(activity.getSupportFragmentManager(), null);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return;
        }
    }
}
