/*
 * Builds a calling or messaging link from the phone number typed into the create form. A message
 * field exists only in WhatsApp mode.
 */
package app.core;

import android.net.Uri;
import android.text.InputType;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Create form of a phone number: mode 0 a call (tel:), 1 a WhatsApp chat (wa.me link, with an
 * optional first message), 2 a Viber chat.
 */
public final class NumberInputTab extends FieldsInputTab {
    public final int mode;

    public NumberInputTab(int mode) {
        this.mode = mode;
        this.phonePaste = true;
    }

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        addField(activity, form, "Phone number", InputType.TYPE_CLASS_PHONE, true);
        // Only mode 1 has a second field, so text(1) is read only in that mode.
        if (mode == 1) {
            addField(activity, form, "Message", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
        }
    }

    @Override
    public String getLink() {
        if (fields.isEmpty() || text(0).isEmpty()) {
            return null;
        }
        String number = text(0);
        switch (mode) {
            case 0:
                // The number goes into tel: exactly as typed, without encoding.
                return "tel:" + number;
            case 1: {
                String link = "https://wa.me/" + number.replaceAll("[^0-9]", "");
                String message = text(1);
                // An empty message leaves the bare link; otherwise the message is URL-encoded
                // after ?text=.
                return message.isEmpty() ? link : link + "?text=" + Uri.encode(message);
            }
            default:
                // Any mode other than 0 and 1 is Viber. Here the number is encoded, so "+1 555"
                // becomes %2B1%20555.
                return "viber://chat?number=" + Uri.encode(number);
        }
    }
}
