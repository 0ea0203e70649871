package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Create form of one free text: mode 0 plain text, 1 clipboard text (filled with what the
 * clipboard holds), 2 a web address (https:// is added when no scheme is given).
 */
public final class TextInputTab extends FieldsInputTab {
    public final int mode;

    public TextInputTab(int mode) {
        this.mode = mode;
    }

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        if (mode == 2) {
            addField(activity, form, "https://", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, true);
            return;
        }
        EditText field = addField(activity, form, mode == 1 ? "Clipboard text" : "Text",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true);
        if (mode == 1) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                field.setText(clip.getItemAt(0).getText());
            }
        }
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
