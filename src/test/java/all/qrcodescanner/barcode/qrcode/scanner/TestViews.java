/*
 * Finds views the way a user sees them, by their exact text, using a depth-first walk that skips
 * anything not shown. tap idles the main looper and polls find until the text appears, then clicks
 * the nearest clickable view at or above it.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Views found and tapped as a user sees them: by their text. */
public final class TestViews {
    private TestViews() {}

    /** The first shown TextView under v whose text is text, or null. */
    public static View find(View v, String text) {
        // isShown also checks every ancestor, so a whole hidden branch is pruned at its top.
        if (!v.isShown()) return null;
        // contentEquals compares the characters, so styled (spanned) text still matches its plain
        // string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Taps the view showing text as a touch would (the nearest clickable view around it takes the click), once it
     * shows: a page that reads its content off the main thread gets up to two seconds.
     */
    public static void tap(View root, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(root, text);
        // Twenty tries of 100 ms give the two seconds. Each try idles the looper, so results
        // posted from background work reach the views before find runs again.
        for (int i = 0; v == null && i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            v = find(root, text);
        }
        assertNotNull("no visible " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
