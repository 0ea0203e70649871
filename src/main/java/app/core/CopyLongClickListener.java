/*
 * Handles a long press on any view: it puts the stored text on the clipboard as plain text and
 * shows a confirmation toast from a string resource.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Long press copies the given text to the clipboard.
 */
public final class CopyLongClickListener implements View.OnLongClickListener {
    public final String text;

    public CopyLongClickListener(String text) {
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and false is returned, so the press is not
        // consumed and no toast appears.
        if (clipboard == null) {
            return false;
        }
        // The clip label "text" only describes the clip; the copied content is this.text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", this.text));
        ToastPool.showToastResource(all.qrcodescanner.barcode.qrcode.scanner.R.string.copied);
        // Returning true tells the view that the long press was handled.
        return true;
    }
}
