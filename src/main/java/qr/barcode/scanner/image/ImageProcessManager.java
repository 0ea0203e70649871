/*
 * Coordinates image recognition for the camera fragment. The constructor builds a request queue
 * capped by QueueLimiter(3) and registers a launcher whose activity results go to
 * CropResultCallback. recognizeBitmap and recognizeUri each start a job in the fragment's
 * lifecycle scope. Other classes read the public fields: the camera controller for its scope and
 * errorHandler for delivering recognized items.
 */
package qr.barcode.scanner.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.QueueLimiter;
import app.core.RequestQueue;
import qr.barcode.scanner.camerax.CameraFragment;

public final class ImageProcessManager {
    public final CameraFragment cameraController;
    public final Function0 cropContract;
    public final Function1 resultHandler;
    public final Function2 errorHandler;
    public final RequestQueue requestQueue;
    public final ActivityResultLauncher pickerLauncher;

    public ImageProcessManager(CameraFragment cameraController, Function0 cropContract, Function1 resultHandler, Function2 errorHandler) {
        this.cameraController = cameraController;
        this.cropContract = cropContract;
        this.resultHandler = resultHandler;
        this.errorHandler = errorHandler;
        // requireContext throws IllegalStateException unless the fragment is attached, so
        // construction needs an attached fragment.
        this.requestQueue = new RequestQueue(cameraController.requireContext(), new QueueLimiter(3));
        ActivityResultContracts.StartActivityForResult callback = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must be called before the fragment reaches STARTED, so this
        // manager has to be built early in the fragment's lifecycle.
        this.pickerLauncher = cameraController.registerForActivityResult(callback, new CropResultCallback(this));
    }


    public final void recognizeBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        new CropRecognizeLambda(this, bitmap).launchIn(LifecycleOwnerKt.getLifecycleScope(this.cameraController));
    }

    public final void recognizeUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        new CropRecognizeUriLambda(this, uri).launchIn(LifecycleOwnerKt.getLifecycleScope(this.cameraController));
    }
}
