/*
 * Builds a Wi-Fi form of two text fields and a three-way security radio group; getLink turns the
 * filled form into a WIFI: string with reserved characters escaped.
 */
package app.core;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import qr.barcode.scanner.activity.CreateActivity;

/** Create form of a Wi-Fi network: name, password and security, encoded as WIFI:. */
public final class WifiInputTab extends FieldsInputTab {
    /**
     * Indexed by radio id minus 1: id 1 gives WPA, 2 gives WEP and 3 gives nopass.
     */
    private static final String[] SECURITY = {"WPA", "WEP", "nopass"};
    private RadioGroup securityGroup;

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        addField(activity, form, "Network name (SSID)", InputType.TYPE_CLASS_TEXT, true);
        addField(activity, form, "Password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, false);
        securityGroup = new RadioGroup(activity);
        securityGroup.setOrientation(RadioGroup.HORIZONTAL);
        String[] labels = {"WPA/WPA2", "WEP", "None"};
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(i + 1);
            button.setText(labels[i]);
            securityGroup.addView(button);
        }
        // Checking id 1 makes WPA the default.
        securityGroup.check(1);
        form.addView(securityGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public String getLink() {
        if (!requiredFilled()) {
            return null;
        }
        // Falls back to WPA when the group does not exist yet; an unchecked group returns -1,
        // which also maps to index 0.
        int checked = securityGroup != null ? securityGroup.getCheckedRadioButtonId() : 1;
        String security = SECURITY[checked >= 1 && checked <= 3 ? checked - 1 : 0];
        StringBuilder sb = new StringBuilder("WIFI:T:").append(security).append(";S:").append(escape(text(0))).append(';');
        // nopass leaves out the P: field entirely.
        if (!"nopass".equals(security)) {
            sb.append("P:").append(escape(text(1))).append(';');
        }
        // The extra ';' ends the record. For example, SSID Home;Net with password p:1 under WPA
        // gives WIFI:T:WPA;S:Home\;Net;P:p\:1;;
        return sb.append(';').toString();
    }

    /** Backslash before the characters the WIFI: format reserves. */
    private static String escape(String value) {
        // The replacement puts one literal backslash before each captured character, so a,b
        // becomes a\,b.
        return value.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }
}
