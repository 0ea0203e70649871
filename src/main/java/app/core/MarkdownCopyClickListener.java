/*
 * Copies the text of a markdown item to the system clipboard when its copy button is clicked, then
 * shows the "copied" toast.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData;

/**
 * The markdown component's copy button (case 13 of ClickListener, moved here unchanged but for the
 * clipboard write, done on the clicked view's context).
 */
public final class MarkdownCopyClickListener implements View.OnClickListener {
    /**
     * Must be a ComponentItem whose data is a MarkdownData; any other value makes onClick throw a
     * ClassCastException.
     */
    public final Object items;

    public MarkdownCopyClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                // Copies the markdown content of the item and confirms with a toast.
                ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", ((MarkdownData) ((ComponentItem) items).data).getContent()));
                // The toast follows the clipboard write, so it does not show if that write throws.
                ToastPool.showToastResource(R.string.copied);
    }
}
