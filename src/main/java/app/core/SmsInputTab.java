/*
 * Builds the SMS create form with a phone field and a multi-line message field, and turns them
 * into an SMSTO payload. getLink returns null while requiredFilled() is false. Otherwise the texts
 * at index 0 and 1 are joined, so "555" and "Hi" give "SMSTO:555:Hi".
 */
package app.core;

import android.text.InputType;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/** Create form of a text message: number and text, encoded as SMSTO. */
public final class SmsInputTab extends FieldsInputTab {
    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        addField(activity, form, "Phone number", InputType.TYPE_CLASS_PHONE, true);
        addField(activity, form, "Message", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
    }

    @Override
    public String getLink() {
        if (!requiredFilled()) {
            return null;
        }
        return "SMSTO:" + text(0) + ":" + text(1);
    }
}
