/*
 * Helpers for views and Play services statuses: one draws chosen views of an activity into a
 * single bitmap, the other turns a Status into the matching ApiException. The capture finds one
 * view per requested class under the window's root view, sums their heights, and draws each into
 * an ARGB_8888 bitmap as wide as the root view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewCaptureUtils {
    // Stacks the found views vertically into one bitmap; returns null if a view is missing or drawing fails.
    public static final Bitmap captureActivityViews(Activity activity, Class... clsArr) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            View rootView = activity.getWindow().getDecorView().getRootView();
            ArrayList arrayList = new ArrayList();
            for (Class cls : clsArr) {
                Intrinsics.checkNotNull(rootView);
                View view = (View) ViewUtils.INSTANCE.findChildOfType(rootView, cls);
                if (view != null) {
                    arrayList.add(view);
                }
            }
            // If any class had no match, the sizes differ and no partial image is made; for
            // example, three classes with two found returns null.
            if (arrayList.size() != clsArr.length) {
                return null;
            }
            Iterator it = arrayList.iterator();
            int totalHeight = 0;
            while (it.hasNext()) {
                View view2 = (View) it.next();
                // A NestedScrollView counts its first child's full height, so content scrolled out
                // of view is included.
                totalHeight += view2 instanceof NestedScrollView ? ((NestedScrollView) view2).getChildAt(0).getHeight() : view2.getHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float f = 0.0f;
            for (View view3 : (ArrayList<View>) arrayList) {
                // canvas.translate adds to the earlier offsets, so moving by the previous view's
                // height puts each view just below the last; the first is drawn at 0.
                canvas.translate(0.0f, f);
                view3.draw(canvas);
                f = view3 instanceof NestedScrollView ? ((NestedScrollView) view3).getChildAt(0).getHeight() : view3.getHeight();
            }
            return bitmap;
        } catch (Exception unused) {
            return null;
        }
    }

    public static ApiException toApiException(Status status) {
        // A status with a resolution becomes resolvable.
        return status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status);
    }
}
