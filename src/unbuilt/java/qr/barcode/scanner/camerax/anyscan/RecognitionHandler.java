package qr.barcode.scanner.camerax.anyscan;

import app.core.CameraZoomController;
import app.core.CoroutineBuilders;
import app.core.KeyResolver;
import app.core.LazyValue;
import app.core.LocalDefaultProvider;
import app.core.NotificationPermissionHelper;
import app.core.RecognitionData;
import app.core.SwitchInvoker2;
import app.core.ViewModelScopes;
import app.core.y63;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.extension.AppExtensionsKt;

public final class RecognitionHandler {
    public final LazyValue viewModelLazy;
    public final CameraZoomController cameraManager;
    public final CameraFragment fragment;
    public final CameraFragment host;

    public RecognitionHandler(CameraFragment cameraFragment, CameraZoomController cameraZoomController) {
        y63.f(cameraZoomController, "cameraManager");
        this.fragment = cameraFragment;
        this.cameraManager = cameraZoomController;
        final RecognitionHandler handler = this;
        // The view model is resolved lazily on first recognition, not at construction.
        this.viewModelLazy = kotlin.a_2.b(new SwitchInvoker2(handler, 15));
        this.host = cameraFragment;
        // Observers run in the fragment's lifecycle scope and stop with it.
        CoroutineBuilders.launch(androidx.lifecycle.a_2.a(cameraFragment), null, null, new RecognitionHandler$setupObservers$1(this, null), 3);
    }

    public final void handleRecognitionData(RecognitionData data) {
        y63.f(data, "data");
        // The notification prompt appears only when the remote "req_notify_pos" list contains
        // "recog_start"; the prompt does not block recognition, which starts regardless.
        if (AppExtensionsKt.splitNonBlank(KeyResolver.resolve("req_notify_pos")).contains("recog_start")) {
            NotificationPermissionHelper.requestNotificationPermission(this.fragment.V(), "recog_start", new LocalDefaultProvider(9), new LocalDefaultProvider(9));
        }
        RecognitionViewModel viewModel = (RecognitionViewModel) this.viewModelLazy.getValue();
        CameraZoomController cameraManager = this.cameraManager;
        viewModel.getClass();
        y63.f(cameraManager, "cameraManager");
        // Recognition runs in the view model scope, so it can outlive this handler's fragment view
        // but not the view model.
        CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new RecognitionViewModel$recognize$1(viewModel, data, cameraManager, null), 3);
    }
}
