/*
 * Single-method callback that receives the CropImageView, the image Uri and the Exception when a
 * crop fails.
 */
package app.core;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

public interface CropFailureListener {
    void onCropFailed(CropImageView cropImageView, Uri uri, Exception error);
}
