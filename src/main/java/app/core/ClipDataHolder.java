/*
 * Wraps one ClipData in a final field so it can be passed around as a single object.
 */
package app.core;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clipData;

    public ClipDataHolder(final ClipData clipData) {
        this.clipData = clipData;
    }
}
