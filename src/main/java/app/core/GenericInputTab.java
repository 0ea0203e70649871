package app.core;

import android.text.InputType;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/** Create form of an e-mail: address, subject and text, encoded as MATMSG. */
public final class GenericInputTab extends FieldsInputTab {
    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        addField(activity, form, "Email address", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true);
        addField(activity, form, "Subject", InputType.TYPE_CLASS_TEXT, false);
        addField(activity, form, "Message", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
    }

    @Override
    public String getLink() {
        if (!requiredFilled()) {
            return null;
        }
        return "MATMSG:TO:" + text(0) + ";SUB:" + text(1) + ";BODY:" + text(2) + ";;";
    }
}
