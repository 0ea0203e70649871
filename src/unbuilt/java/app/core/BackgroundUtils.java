/*
 * Helpers that tile a Base64-encoded image across a FrameLayout's background, and that fetch the
 * platform emoji consistency set by reflection, falling back to an empty set.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class BackgroundUtils {
    public static void setBase64Background(Context context, FrameLayout frameLayout, String str) {
        // The frame is made non-clickable and non-focusable even when no image ends up applied.
        frameLayout.setClickable(false);
        frameLayout.setFocusable(false);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Prefers the application context, falling back to the given one when that is null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        Resources resources = applicationContext.getResources();
        if (resources == null) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return;
        }
        byte[] bArr;
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException and leaves
            // the current background untouched.
            bArr = Base64.decode(str, 0);
            Checks.requireNonNull(bArr);
        } catch (IllegalArgumentException unused) {
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, BitmapFactory.decodeByteArray(bArr, 0, bArr.length));
        // Scales the bitmap for the screen's density, then repeats it on both axes to fill the
        // frame.
        bitmapDrawable.setTargetDensity(displayMetrics.densityDpi);
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        frameLayout.setBackground(bitmapDrawable);
    }

    /**
     * Returns an empty set when the class or method is missing, the call throws, it returns null,
     * or any element is not an int array.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object invokeStaticMethod = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            if (invokeStaticMethod == null) {
                return Collections.emptySet();
            }
            Set setSet = (Set) invokeStaticMethod;
            Iterator it = setSet.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return setSet;
        } catch (Throwable th) {
            return Collections.emptySet();
        }
    }
}
