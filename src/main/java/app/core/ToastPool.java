/*
 * Shows short toasts through ToastUtils, swapping null or empty messages for fixed placeholder
 * text. Also resolves string resources before showing them.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public final class ToastPool {

    /**
     * Built by create, so drawables starts as a four-slot array of nulls.
     */
    public static final ToastPool INSTANCE = ToastPool.create();

    public static WeakReference contextRef;

    public Drawable[] drawables;

    public static ToastPool create() {
        ToastPool toastPool = new ToastPool();

        toastPool.drawables = new Drawable[4];

        return toastPool;
    }

    public static void showToast(String message, ToastPool pool) {
        // A null message shows "toast null" and an empty message shows "toast nothing", so a toast
        // never appears blank.
        if (message == null) {
            message = "toast null";
        } else if (message.length() == 0) {
            message = "toast nothing";
        }
        ToastUtils.showShort((CharSequence) message);
    }

    public static void showToastResource(int strResId) {
        // Passes null format arguments, so the resource string is resolved without substitutions.
        showToast(ResourceUtils.getFormattedString(strResId, null), INSTANCE);
    }
}
