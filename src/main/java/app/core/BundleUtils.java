/*
 * Reads a typed Parcelable from a Bundle through the class-taking getParcelable overload.
 */
package app.core;

import android.os.Bundle;

public abstract class BundleUtils {
    public static <T> T getParcelableCompat(Bundle bundle, String str, Class<T> cls) {
        return bundle.getParcelable(str, cls);
    }
}
