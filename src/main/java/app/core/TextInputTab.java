/*
 * Configures a FieldsInputTab with one input field chosen by mode, then reads that field back as
 * the link to encode. addFields builds the field when the form is laid out. getLink later reads
 * field 0, so it returns null until that field exists and holds text.
 */
package app.core;

import android.text.InputType;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Create form of one free text: mode 0 plain text, 1 clipboard text (its paste row offers what the
 * clipboard holds), 2 a web address (https:// is added when no scheme is given).
 */
public final class TextInputTab extends FieldsInputTab {
    public final int mode;

    public TextInputTab(int mode) {
        this.mode = mode;
    }

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        // Any mode other than 1 or 2 falls through to the plain "Text" field, the same as mode 0.
        if (mode == 2) {
            addField(activity, form, "https://", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, true);
            return;
        }
        // The clipboard text comes in through the paste row under the field.
        addField(activity, form, mode == 1 ? "Clipboard text" : "Text",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true);
    }

    @Override
    public String getLink() {
        if (fields.isEmpty() || text(0).isEmpty()) {
            return null;
        }
        String value = text(0);
        if (mode == 2 && !value.contains("://")) {
            return "https://" + value;
        }
        return value;
    }
}
