/*
 * Drives a gallery scan end to end under Robolectric. Main's scan button starts the camera screen,
 * and its gallery button must start an ACTION_PICK intent. The test answers that pick with a file
 * URI for a QR image made by CameraHost. Decoding is not finished when the pick result arrives, so
 * the test polls real time and the looper until the camera screen starts ResultActivity. It then
 * builds that screen from the captured intent and checks the decoded text.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.ResultActivity;

/** Gallery scan: the camera screen's gallery button opens the image picker; the picked QR image's text shows on the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScanTest {
    @Test
    public void pickedQrImageOpensItsResult() throws Exception {
        File image = CameraHost.qrImage("Gallery scan 7");
        CameraHost.allowCamera();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not launch started activities itself, so the camera screen is built
        // from the intent Main started.
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        cam.findViewById(R.id.gallery).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent pick = shadowOf(cam).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The user picks the image.
        shadowOf(cam).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        Intent result = null;
        // Runs up to 40 rounds of 100 ms real sleep plus 250 ms of looper time, about 4 s of wall
        // clock. The decode needs real time, and its result comes back through the main looper.
        for (int i = 0; i < 40 && result == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            result = shadowOf(cam).getNextStartedActivity();
        }
        assertNotNull("no result screen", result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Gallery scan 7", ((TextView) shown.findViewById(R.id.text_result_formatted_content)).getText().toString());
    }
}
