/*
 * Runs a live camera scan under Robolectric. The scanner.camera.image system property is set to
 * the path of a QR image made by CameraHost. Main's scan button then starts the camera screen, and
 * the test keeps real time and the looper moving until the camera screen starts ResultActivity.
 * That screen's formatted content must equal the encoded text.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.ResultActivity;

/** Live scan: Main's Scan tab opens the camera, whose frames show a QR code; the result screen shows its text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveScanTest {
    @Test
    public void qrCodeInFrontOfTheCameraOpensItsResult() throws Exception {
        File image = CameraHost.qrImage("Live scan 42");
        System.setProperty("scanner.camera.image", image.getPath());
        CameraHost.allowCamera();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        ActivityController<CameraActivity> cam = Robolectric.buildActivity(CameraActivity.class, camera).setup();

        // The frame processor drops frames closer than 100 ms of wall-clock time: let both clocks run.
        Intent result = null;
        // Runs up to 60 rounds of 150 ms real sleep and 250 ms of looper time, about 9 s of wall
        // clock in the worst case.
        for (int i = 0; i < 60 && result == null; i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            result = shadowOf(cam.get()).getNextStartedActivity();
        }
        // Cleared before the asserts, so a missing result still leaves the property unset for
        // later tests in the same JVM.
        System.clearProperty("scanner.camera.image");
        assertNotNull("no result screen", result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Built from the captured intent, so the result screen reads what the camera screen put
        // into it.
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Live scan 42", ((TextView) shown.findViewById(R.id.text_result_formatted_content)).getText().toString());
    }
}
