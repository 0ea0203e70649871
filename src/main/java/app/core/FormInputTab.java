package app.core;

import android.text.InputType;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/** Create form of a contact card: name, phone, e-mail, company and address, encoded as vCard 3.0. */
public final class FormInputTab extends FieldsInputTab {
    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        addField(activity, form, "Name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true);
        addField(activity, form, "Phone number", InputType.TYPE_CLASS_PHONE, false);
        addField(activity, form, "Email address", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
        addField(activity, form, "Company", InputType.TYPE_CLASS_TEXT, false);
        addField(activity, form, "Address", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, false);
    }

    @Override
    public String getLink() {
        if (!requiredFilled()) {
            return null;
        }
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        sb.append("FN:").append(text(0)).append('\n');
        if (!text(1).isEmpty()) sb.append("TEL:").append(text(1)).append('\n');
        if (!text(2).isEmpty()) sb.append("EMAIL:").append(text(2)).append('\n');
        if (!text(3).isEmpty()) sb.append("ORG:").append(text(3)).append('\n');
        if (!text(4).isEmpty()) sb.append("ADR:;;").append(text(4)).append(";;;;\n");
        return sb.append("END:VCARD").toString();
    }
}
