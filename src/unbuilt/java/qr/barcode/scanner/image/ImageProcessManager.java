package qr.barcode.scanner.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.ActivityResultParser;
import app.core.CoroutineLauncher;
import app.core.Intrinsics;
import app.core.Invokable;
import app.core.MultiCallback;
import app.core.QueueLimiter;
import app.core.RequestQueue;
import app.core.SuspendFunction2;
import app.core.Thunk;
import app.core.ActivityLauncher;
import qr.barcode.scanner.camerax.CameraFragment;

/**
 * Runs recognition on bitmaps and uris picked or captured from the camera fragment; all coroutines
 * are tied to that fragment's lifecycle.
 */
public final class ImageProcessManager {
    public final CameraFragment cameraController;
    public final Thunk cropContract;
    public final Invokable resultHandler;
    public final SuspendFunction2 errorHandler;
    public final RequestQueue requestQueue;
    public final ActivityLauncher pickerLauncher;

    public ImageProcessManager(CameraFragment cameraController, Thunk cropContract, Invokable resultHandler, SuspendFunction2 errorHandler) {
        this.cameraController = cameraController;
        this.cropContract = cropContract;
        this.resultHandler = resultHandler;
        this.errorHandler = errorHandler;
        // Needs an attached fragment: requireContext throws before the fragment has a context.
        this.requestQueue = new RequestQueue(cameraController.requireContext(), new QueueLimiter(3));
        ActivityResultParser callback = new ActivityResultParser(2);
        // Result registration must happen while the fragment is being created, so this constructor
        // has to run before the fragment is started.
        this.pickerLauncher = (ActivityLauncher) cameraController.registerForResult(new MultiCallback(this, 10), callback);
    }


    /**
     * The bitmap must not be null; recognition runs asynchronously and this returns at once.
     */
    public final void recognizeBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.cameraController), null, null, new ImageProcessManager$cropRecognize$1(this, bitmap, null), 3);
    }

    /**
     * The uri must not be null; like recognizeBitmap, this returns before recognition finishes.
     */
    public final void recognizeUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.cameraController), null, null, new ImageProcessManager$cropRecognize$2(this, uri, null), 3);
    }
}
