/*
 * Result callback for CropImageActivity, where kind decides how obj is read. Kind 0 treats obj as
 * a picked Uri. Other kinds treat it as a Boolean and, when it is true, use the activity's stored
 * Uri F. In both paths a non-null Uri is stored in activity.B and loaded into the crop view D
 * asynchronously, while a null Uri or a false result calls activity.y().
 */
package app.core;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropResultListener implements g5 {

    public final int kind;
    public final CropImageActivity activity;

    public CropResultListener(CropImageActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    public final void e(Object obj) {
        CropImageActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Uri uri = (Uri) obj;
                if (uri == null) {
                    activity.y();
                } else {
                    activity.B = uri;
                    CropImageView view = activity.D;
                    // The view can be null; the Uri is still kept in B.
                    if (view != null) {
                        view.setImageUriAsync(uri);
                    }
                }
                return;
            }
            default: {
                // Unboxing throws NullPointerException if obj is null, so this branch expects a
                // non-null Boolean.
                boolean granted = (Boolean) obj;
                if (granted) {
                    Uri uri = activity.F;
                    // Even when the result is true, a missing F ends in the same y() call as a
                    // false result.
                    if (uri == null) {
                        activity.y();
                    } else {
                        activity.B = uri;
                        CropImageView view = activity.D;
                        if (view != null) {
                            view.setImageUriAsync(uri);
                        }
                    }
                } else {
                    activity.y();
                }
                return;
            }
        }
    }
}
