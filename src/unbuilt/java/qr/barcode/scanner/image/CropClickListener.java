package qr.barcode.scanner.image;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.CoroutineLauncher;

/**
 * Click handler that starts the crop in the activity's lifecycle scope, so the work is cancelled
 * if the activity is destroyed before it finishes.
 */
public final class CropClickListener implements View.OnClickListener {

        public final CropImageActivity activity;

        public CropClickListener(CropImageActivity cropImageActivity) {
            this.activity = cropImageActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            CropImageActivity host = this.activity;

            // Unused local; removing it does not change what the click does.
            int i = CropImageActivity.CANCELED_RESULT_CODE;
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new CropImageActivity$performCrop$1(host, null), 3);
        }
    }
