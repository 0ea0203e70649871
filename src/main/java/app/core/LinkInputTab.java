/*
 * Turns the one text field of the create form into a link: text that already has a scheme passes
 * through, and bare text becomes a YouTube watch link or a Spotify search URI, depending on mode.
 */
package app.core;

import android.net.Uri;
import android.text.InputType;
import android.widget.LinearLayout;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Create form of an app link: mode 0 a YouTube video (link or video id), 1 Spotify (link, or a
 * search for the text typed).
 */
public final class LinkInputTab extends FieldsInputTab {
    public final int mode;

    public LinkInputTab(int mode) {
        this.mode = mode;
    }

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        addField(activity, form, mode == 0 ? "Video link or ID" : "Spotify link or search", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, true);
    }

    @Override
    public String getLink() {
        // With no field, or an empty first field, the result is null.
        if (fields.isEmpty() || text(0).isEmpty()) {
            return null;
        }
        String value = text(0);
        // Text with a scheme is kept as typed in either mode, so a pasted Spotify link works in
        // mode 0 too.
        if (value.contains("://") || value.startsWith("spotify:")) {
            return value;
        }
        // Only the YouTube id is URL-encoded ("a b" gives ...watch?v=a%20b); the Spotify search
        // text is appended raw. Any mode other than 0 is Spotify.
        return mode == 0 ? "https://www.youtube.com/watch?v=" + Uri.encode(value) : "spotify:search:" + value;
    }
}
