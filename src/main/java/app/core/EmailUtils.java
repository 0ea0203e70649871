/*
 * Builds a SENDTO intent on a mailto: URI, so only mail apps answer it. Each extra is added only
 * when it is given, and then the activity starts the intent. If starting it fails, a short toast
 * says so instead.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens the user's mail app with an address, subject and body filled in. */
public final class EmailUtils {

    private EmailUtils() {
    }

    public static void sendEmail(Activity activity, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // An empty address is left out rather than sent as a blank recipient.
        if (address != null && !address.isEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show();
        }
    }
}
