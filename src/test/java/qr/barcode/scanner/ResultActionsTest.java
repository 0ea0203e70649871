/*
 * Drives the result screen under Robolectric and checks what its buttons do. open() stores a scan
 * result built from raw text on ResultActivity's companion and builds the activity with the
 * from_history extra. first() then clicks ic_action0, drains the main looper and returns the next
 * activity the screen started. The first test checks that intent for each content type, and checks
 * Wi-Fi by the network it adds. The second test checks copy, text share, and the code image's
 * colour, save and share.
 */
package qr.barcode.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import all.qrcodescanner.barcode.qrcode.scanner.R;
import app.core.BarcodeImageTask;
import app.core.ScanResultFactory;
import qr.barcode.scanner.activity.ResultActivity;
import qr.barcode.scanner.activity.WebviewActivity;

/** The result screen's buttons: each type's first action starts its own intent; copy and share; the code image's colour, save and share. */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest {

    @Test
    public void eachTypeStartsItsAction() {
        // A web link gives ACTION_VIEW; only the action is compared, not the link itself.
        assertEquals(Intent.ACTION_VIEW, first("https://example.com/menu").getAction());
        // Geo and tel payloads pass through unchanged as the intent's data Uri.
        assertEquals(Uri.parse("geo:48.8584,2.2945"), first("geo:48.8584,2.2945").getData());
        assertEquals(Uri.parse("tel:+15550100"), first("tel:+15550100").getData());
        // The smsto payload is split after the number: "smsto:+15550100:see you" gives data
        // "smsto:+15550100" and sms_body "see you".
        Intent sms = first("smsto:+15550100:see you");
        assertEquals(Uri.parse("smsto:+15550100"), sms.getData());
        assertEquals("see you", sms.getStringExtra("sms_body"));
        // Only the address before "?" reaches EXTRA_EMAIL, as a one-element array; the subject is
        // not checked.
        assertArrayEquals(new String[]{"ann@example.com"}, first("mailto:ann@example.com?subject=Hi").getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The vCard's FN line fills the contact insert name; its TEL line is not checked here.
        assertEquals("Ann Lee", first("BEGIN:VCARD\nFN:Ann Lee\nTEL:+15550100\nEND:VCARD").getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("Launch", first("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20270315T083000Z\nEND:VEVENT").getStringExtra("title"));
        // A bare 13-digit number opens WebviewActivity by explicit component rather than by an
        // implicit intent.
        assertEquals(WebviewActivity.class.getName(), first("4006381333931").getComponent().getClassName());

        // The Wi-Fi action is checked by its effect, a network added to WifiManager, not by a
        // started intent; get(0) relies on this being the only configured network in the test's
        // fresh application.
        first("WIFI:T:WPA;S:Home;P:secret;;");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        // SSID and key come back in double quotes, the form WifiConfiguration uses for text
        // values.
        assertEquals("\"Home\"", joined.SSID);
        assertEquals("\"secret\"", joined.preSharedKey);
    }

    @Test
    public void copyShareAndTheCodeImageButtons() throws Exception {
        ResultActivity screen = open("Hello result");
        // ic_action1 copies the raw text and ic_action2 shares it as EXTRA_TEXT.
        screen.findViewById(R.id.ic_action1).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello result", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.ic_action2).performClick();
        assertEquals("Hello result", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        try {
            screen.findViewById(R.id.color_of_result_qrcode_btn).performClick();
            // Moving red to 255 from a black start gives 0xFFFF0000, which is Color.RED, the
            // colour codeImage then waits for.
            screen.codeMenu.redSeek.setProgress(255);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Draining the main looper runs what the positive button posted before the image is
            // polled.
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap red = codeImage(screen, Color.RED);
            screen.findViewById(R.id.save_of_result_qrcode_btn).performClick();
            assertEquals(screen.getString(R.string.save_image_done), ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.share_of_result_qrcode_btn).performClick();
            // Share goes through a chooser, so the image intent sits in EXTRA_INTENT of the intent
            // that was started.
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/png", share.getType());
            // The PNG is read back through the shared Uri; only its width is compared with the
            // drawn image.
            Bitmap saved = android.graphics.BitmapFactory.decodeStream(
                    screen.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)));
            assertEquals(red.getWidth(), saved.getWidth());
        } finally {
            // color is static and outlives this test, so it goes back to black even when an
            // assertion fails; otherwise later tests may draw red codes.
            BarcodeImageTask.color = Color.BLACK;
        }
    }

    /** The screen's code image once it is drawn with a pixel of the dark colour. */
    private static Bitmap codeImage(ResultActivity screen, int dark) throws InterruptedException {
        ImageView image = screen.findViewById(R.id.result_qr_code_img);
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all, and drains the main
        // looper each round so that posted drawing can finish.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (image.getDrawable() instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
                // The QR code's top-left finder pattern is dark at a quarter of its first module band.
                for (int x = 0; x < b.getWidth() / 4; x++) {
                    // Only the diagonal is sampled: for a 400-pixel-wide image that is (0,0) to
                    // (99,99), and the first pixel equal to dark ends the wait.
                    if (b.getPixel(x, x) == dark) return b;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no code image in that colour");
    }

    private static ResultActivity open(String raw) {
        ResultActivity.Companion.setScanResult(ScanResultFactory.create(0, raw));
        Intent intent = new Intent().putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", "from_history");
        // setup() takes the activity through create, start and resume, so its views exist when the
        // tests click them.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /** The intent that the first action button of the result of raw starts. */
    private static Intent first(String raw) {
        ResultActivity screen = open(raw);
        screen.findViewById(R.id.ic_action0).performClick();
        // Idling lets work posted by the click handler start the activity before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }
}
