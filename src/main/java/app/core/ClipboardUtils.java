/*
 * Reads the first clipboard item as text, returning null when there is no clipboard service, no
 * primary clip or an empty clip.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Reads the clipboard for the create screens' "paste" rows. */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** Text of the first item of the primary clip, or null when the clipboard holds none. */
    public static String getClipText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns non-text items such as a URI or an intent into text; only item 0
        // is read.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }
}
