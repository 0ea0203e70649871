package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;
import java.util.Arrays;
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
        File image = File.createTempFile("live-scan", ".png");
        image.deleteOnExit();
        BitMatrix code = new QRCodeWriter().encode("Live scan 42", BarcodeFormat.QR_CODE, 480, 480);
        BufferedImage png = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) for (int x = 0; x < 480; x++) png.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        ImageIO.write(png, "png", image);
        System.setProperty("scanner.camera.image", image.getPath());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // What ML Kit's init provider does at process start (Robolectric creates no providers); ML Kit's context is
        // static, so another test of this run may have set it up already.
        MlKitContext.initializeIfNeeded(app, Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar()));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        ActivityController<CameraActivity> cam = Robolectric.buildActivity(CameraActivity.class, camera).setup();

        // The frame processor drops frames closer than 100 ms of wall-clock time: let both clocks run.
        Intent result = null;
        for (int i = 0; i < 60 && result == null; i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            result = shadowOf(cam.get()).getNextStartedActivity();
        }
        System.clearProperty("scanner.camera.image");
        assertNotNull("no result screen", result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Live scan 42", ((TextView) shown.findViewById(R.id.text_result_formatted_content)).getText().toString());
    }
}
