/*
 * Turns a click into background crop work by starting the held activity's performCrop as a
 * coroutine on the IO dispatcher, in that activity's lifecycle scope.
 */
package qr.barcode.scanner.image;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CropClickListener implements View.OnClickListener {

        public final CropImageActivity activity;

        public CropClickListener(CropImageActivity cropImageActivity) {
            this.activity = cropImageActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            CropImageActivity host = this.activity;

            // The lifecycle scope cancels the crop job when the activity is destroyed, and the IO
            // dispatcher keeps the work off the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), Dispatchers.getIO(), CoroutineStart.DEFAULT, host::performCrop);
        }
    }
