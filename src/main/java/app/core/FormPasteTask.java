package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * The paste row of a create form built of fields (FieldsInputTab), posted once the form is shown
 * (the form kinds of the merged PasteButtonTask and TaskRunner4). The clipboard text is stored on
 * the form even when empty; the row is hidden then, and otherwise shows the text and pastes it into
 * the form on a click. A phone number form offers only a text that is a phone number.
 */
public final class FormPasteTask implements Runnable {
    public final FieldsInputTab tab;
    public final CreateActivity activity;
    public final View row;

    public FormPasteTask(FieldsInputTab tab, CreateActivity activity, View row) {
        this.tab = tab;
        this.activity = activity;
        this.row = row;
    }

    @Override
    public void run() {
        String text = ClipboardUtils.getClipText(activity);
        tab.clipText = text;
        boolean usable;
        if (tab.phonePaste) {
            String trimmed = text != null ? text.trim() : null;
            // An optional leading plus and then 4 to 15 digits only: "+12345" matches, while "123"
            // and "12-34" do not.
            usable = !TextUtils.isEmpty(trimmed) && Pattern.compile("^[+]?[0-9]{4,15}$").matcher(trimmed).matches();
        } else {
            usable = !TextUtils.isEmpty(text);
        }
        if (!usable) {
            row.setVisibility(View.GONE);
            return;
        }
        ((TextView) row.findViewById(R.id.clip_text)).setText(text);
        row.setOnClickListener(v -> tab.paste());
    }
}
