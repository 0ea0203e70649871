/*
 * Fills the paste row once the form is shown. It reads the clipboard and stores the result on the
 * tab, then either hides the row or shows the text and sets a click that pastes it. The kind 3
 * listener reads tab.clipText only when clicked, so it pastes whatever is stored there at that
 * moment.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * The paste row of a social or payment create form (SocialInputTab), posted once the form is
 * shown (kinds 1 and 11 of the merged PasteButtonTask). The clipboard text is stored on the tab
 * even when empty; the row is hidden then, and otherwise shows the text and pastes it on a click.
 */
public final class SocialPasteTask implements Runnable {
    public final SocialInputTab tab;
    public final CreateActivity activity;
    public final View row;

    public SocialPasteTask(SocialInputTab tab, CreateActivity activity, View row) {
        this.tab = tab;
        this.activity = activity;
        this.row = row;
    }

    @Override
    public void run() {
        // Stored before the empty check, so an empty clipboard still replaces any earlier value on
        // the tab.
        tab.clipText = ClipboardUtils.getClipText(activity);
        if (TextUtils.isEmpty(tab.clipText)) {
            row.setVisibility(View.GONE);
            return;
        }
        ((TextView) row.findViewById(R.id.clip_text)).setText(ClipboardUtils.getClipText(activity));
        row.setOnClickListener(new SocialTabClickListener(tab, 3));
    }
}
