/*
 * Runs one camera-screen reaction chosen by actionId, casts its argument to the type that reaction
 * expects, and returns Unit. The reactions read and change state held by the CameraFragment: its
 * callbacks, view model, binding, recognition handler, permission counter and credit manager.
 * Kinds 0 and 3 open settings, 1 handles a captured bitmap, 2 reports a capture error, 4 stores a
 * target language and 5 handles back navigation. Every other value starts a recognition capture
 * after permission, promotion and credit checks.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.compose.runtime.MutableState;
import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.PermissionUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.anyscan.guide.ScanTipContent;
import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.anyscan.CreditManager;
import qr.barcode.scanner.camerax.anyscan.RecognitionHandler;
import qr.barcode.scanner.camerax.anyscan.RecognitionViewModel;
import qr.barcode.scanner.data.category.CategoryData;

public final class ScanActionListener implements Invokable {
    public final int actionId;
    public final CameraFragment cameraFragment;
    
    public ScanActionListener(final CameraFragment cameraFragment, final int actionId) {
        this.actionId = actionId;
        this.cameraFragment = cameraFragment;
    }
    
    @Override
    public final Object invoke(final Object p0) {
        final int actionId = this.actionId;
        final Unit instance = Unit.INSTANCE;
        final CameraFragment cameraFragment = this.cameraFragment;
        switch (actionId) {
            case 0: {
                final View view = (View)p0;
                // Each case runs a non-null check on its own parameter first, so a null argument
                // throws before any action runs.
                Intrinsics.checkNotNullParameter(view, "it");
                cameraFragment.settingsCallback.invoke();
                return instance;
            }
            case 1: {
                final Bitmap bitmap = (Bitmap)p0;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                cameraFragment.setFlashOff();
                final FrameAnalyzer viewModel = cameraFragment.getViewModel();
                // The switch task is built once and run on exactly one path: at once when the
                // detector has already loaded, otherwise after detection ends.
                final CameraSwitchTask switchTask = new CameraSwitchTask(9, cameraFragment, bitmap);
                if (viewModel.loaded) {
                    switchTask.invoke();
                }
                else {
                    // Failure also runs the task, so the capture flow goes on, but loaded stays
                    // false and the next bitmap triggers detection again.
                    final Task task = viewModel.getDetector().detect(bitmap);
                    task.addOnSuccessListener(result -> {
                        viewModel.loaded = true;
                        switchTask.invoke();
                    }).addOnFailureListener(e -> switchTask.invoke());
                }
                return instance;
            }
            case 2: {
                final Throwable t = (Throwable)p0;
                Intrinsics.checkNotNullParameter(t, "exception");
                final CameraViewBindings binding = cameraFragment.binding;
                // Throws if the binding is null; otherwise the CameraTask is posted to the title
                // view's message queue rather than run inline.
                Intrinsics.checkNotNull(binding);
                ((ConstraintLayout)binding.titleView).post(new CameraTask(cameraFragment, 1));
                // The exception is recorded first, then an analytics event carries its message,
                // which may be null.
                FirebaseCrashlytics.getInstance().recordException(t);
                final Pair[] array = { new Pair<>("message", t.getMessage()) };
                Analytics3.logEvent("scan_takephoto_error", BundleKt.bundleOf(array));
                return instance;
            }
            case 3: {
                final View view4 = (View)p0;
                Intrinsics.checkNotNullParameter(view4, "it");
                cameraFragment.settingsCallback.invoke();
                return instance;
            }
            case 4: {
                final Pair pair = (Pair)p0;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Only the second element of the pair is used. It must be a String and is stored
                // in the recognition view model's response cache under target_language.
                final String s = (String)pair.getSecond();
                final RecognitionHandler recognitionHandler = cameraFragment.recognitionHandler;
                // A null handler is treated as an unset lateinit property; the helper throws, so
                // the throw null after it is not reached.
                if (recognitionHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recognitionHandler");
                    throw null;
                }
                ((RecognitionViewModel)recognitionHandler.viewModelLazy.getValue()).getResponseCache().put("target_language", s);
                return instance;
            }
            case 5: {
                final View view2 = (View)p0;
                Intrinsics.checkNotNullParameter(view2, "it");
                final MutableState tipDismissed = ScanTipContent.tipDismissed;
                // The first press only closes the tip; the activity finishes only when the tip is
                // already dismissed.
                if (!(Boolean)tipDismissed.getValue()) {
                    tipDismissed.setValue(Boolean.TRUE);
                    return instance;
                }
                // getActivity returns null when the fragment is not attached, and then nothing
                // happens.
                final Activity activity = cameraFragment.getActivity();
                if (activity != null) {
                    activity.finishAfterTransition();
                }
                return instance;
            }
            default: {
                final View view3 = (View)p0;
                Intrinsics.checkNotNullParameter(view3, "it");
                final Pair[] array2 = { new Pair<>("category", CategoryData.anyScan.name) };
                Analytics3.logEvent("anyscan_recognition_click", BundleKt.bundleOf(array2));
                // Without camera permission no capture is tried: the attempt is counted and the
                // permission request starts instead.
                if (!cameraFragment.hasCameraPermission) {
                    Analytics3.logEvent("anyscan_recognition_no_permission");
                    ++cameraFragment.permissionRequestCount;
                    final String[] permissions = {"android.permission.CAMERA"};
                    PermissionUtils.permission(permissions).callback(new CameraPermissionCallback(cameraFragment, true)).request();
                    return instance;
                }
                // All four conditions must hold to show the first promotion instead of capturing.
                // For example, threshold 3 with 3 scans, no earlier pop, position capture and no
                // premium opens the VIP screen; with 2 scans, or one earlier pop, control falls
                // through to the credit check.
                if (ScannerPrefs.getAnyScannedTimes() >= RemoteConfig.getLong("conf_first_vip_pop_th") && ScannerPrefs.getVipDialogPopCount() == 0L && RemoteConfig.getString("first_vip_pop_pos").equals("capture") && !Billing.isPremium()) {
                    final String tag = VipActivity.TAG;
                    VipLauncher.open(cameraFragment.requireContext(), "first_anyscan_pop_capture", false);
                    return instance;
                }
                final CreditManager creditManager = cameraFragment.creditManager;
                if (creditManager != null) {
                    final boolean premium = Billing.isPremium();
                    boolean b2 = true;
                    // Premium users always capture; others need remaining credit above zero, so
                    // credit 0 leads to the no-credit notice.
                    if (!premium && ScannerPrefs.getRemainingCredit() <= 0) {
                        b2 = false;
                    }
                    if (b2) {
                        cameraFragment.takePicture(false);
                        return instance;
                    }
                    final CreditManager creditManager2 = cameraFragment.creditManager;
                    if (creditManager2 != null) {
                        creditManager2.showNoCreditNotice();
                        return instance;
                    }
                    // Throws when the second read finds creditManager null.
                    Intrinsics.throwUninitializedPropertyAccessException("creditManager");
                    throw null;
                }
                else {
                    // A null creditManager at the first read is treated as an unset lateinit
                    // property and throws.
                    Intrinsics.throwUninitializedPropertyAccessException("creditManager");
                    throw null;
                }
            }
        }
    }
}
