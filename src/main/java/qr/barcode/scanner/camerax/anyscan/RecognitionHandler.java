/*
 * Sends recognition requests from the camera fragment to a view model, along with the camera
 * controller. The view model comes from the fragment's own ViewModelProvider and is fetched only
 * on first use. The constructor also starts an observer collector on the fragment. Before each
 * request, remote config can cause a notification-permission prompt.
 */
package qr.barcode.scanner.camerax.anyscan;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.CameraZoomController;
import app.core.NoOpSupplier;
import app.core.NotificationPermissionHelper;
import app.core.RecognitionData;
import app.core.RemoteConfig;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.extension.AppExtensionsKt;

public final class RecognitionHandler {
    public final Lazy<RecognitionViewModel> viewModelLazy;
    public final CameraZoomController cameraManager;
    public final CameraFragment fragment;
    public final CameraFragment host;

    public RecognitionHandler(CameraFragment cameraFragment, CameraZoomController cameraZoomController) {
        Intrinsics.checkNotNullParameter(cameraZoomController, "cameraManager");
        this.fragment = cameraFragment;
        this.cameraManager = cameraZoomController;
        final RecognitionHandler handler = this;
        // ViewModelProvider keys the instance to the fragment's store, so repeated calls return
        // the same view model while the fragment lives.
        this.viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(handler.fragment).get(RecognitionViewModel.class));
        this.host = cameraFragment;
        new SetupObserversCollector(this).launchIn(cameraFragment);
    }

    public final void handleRecognitionData(RecognitionData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The remote value is split into its non-blank parts. The prompt runs only when one of
        // them is exactly "recog_start", and both its outcomes are ignored through no-op
        // callbacks.
        if (AppExtensionsKt.getSplitNonBlank(RemoteConfig.getString("req_notify_pos")).contains("recog_start")) {
            NotificationPermissionHelper.requestNotificationPermission(this.fragment.requireContext(), "recog_start", new NoOpSupplier(), new NoOpSupplier());
        }
        RecognitionViewModel viewModel = this.viewModelLazy.getValue();
        CameraZoomController cameraManager = this.cameraManager;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(cameraManager, "cameraManager");
        // The data and the controller that was checked for null in the constructor are passed on
        // together.
        viewModel.recognize(data, cameraManager);
    }
}
