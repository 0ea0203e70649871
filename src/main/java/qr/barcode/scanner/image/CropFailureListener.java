/*
 * Reacts to a failed task by starting a CropAndRecognizeLambda job with the manager, bitmap and
 * uri it was built with. The job runs in the camera fragment's lifecycle scope, and the exception
 * is not inspected.
 */
package qr.barcode.scanner.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.tasks.OnFailureListener;


public final class CropFailureListener implements OnFailureListener {

        public final ImageProcessManager manager;

        public final Bitmap bitmap;

        public final Uri uri;

        public CropFailureListener(ImageProcessManager imageProcessManager, Bitmap bitmap, Uri uri) {
            this.manager = imageProcessManager;
            this.bitmap = bitmap;
            this.uri = uri;
        }

        @Override // com.google.android.gms.tasks.OnFailureListener
        public final void onFailure(Exception it) {
            ImageProcessManager manager = this.manager;

            Bitmap bitmap = this.bitmap;

            Uri uri = this.uri;

            // Every kind of failure takes this same path, so a failing task never reaches the
            // manager's errorHandler from here.
            new CropAndRecognizeLambda(manager, bitmap, uri).launchIn(LifecycleOwnerKt.getLifecycleScope(manager.cameraController));
        }
    }
