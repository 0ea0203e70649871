package all.qrcodescanner.barcode.qrcode.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import app.core.CameraLauncher;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.network.BackendStandIn;

/** What the camera screen's tests share: the device around the app, the pictures the camera sees, time passing. */
final class CameraHost {
    /**
     * Only static helpers; no instance is made.
     */
    private CameraHost() {
    }

    /**
     * What ML Kit's init provider does at process start (Robolectric creates no providers) and the user allowing
     * the camera. ML Kit's context is static, so another test of this run may have set it up already.
     */
    static Application allowCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MlKitContext.initializeIfNeeded(app, Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
        return app;
    }

    /**
     * The host has no GPU: the crop view's probe of the largest texture (EGL, native code the host lacks) can't run, so
     * it gets the size that the library itself falls back to when it can't ask one.
     */
    static void noGpu() {
        ReflectionHelpers.setStaticField(com.canhub.cropper.BitmapUtils.class, "mMaxTextureSize", 2048);
    }

    /** A PNG file holding a QR code of text. */
    static File qrImage(String text) throws Exception {
        // The temp file is removed when the JVM exits, so runs leave no images behind.
        File image = File.createTempFile("qr-code", ".png");
        image.deleteOnExit();
        // The matrix is 480 by 480, the same size as the image, so each matrix cell maps to
        // exactly one pixel: black where set, white elsewhere.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480);
        BufferedImage png = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) for (int x = 0; x < 480; x++) png.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        ImageIO.write(png, "png", image);
        return image;
    }

    /**
     * The AI camera on the plant category with 3 credits, a green photo in front of it and the backend stand-in
     * listening (on the port of the setting BuildConfig reads, or on a free one it writes there); the user takes
     * the picture. Answers the started detail screen, or null when none starts.
     */
    static Intent capturePlant() throws Exception {
        return capture("plant", "Plant", 0xFF2E8B37);
    }

    /** As capturePlant, on another category with a photo of one colour. */
    static Intent capture(String category, String title, int colour) throws Exception {
        ActivityController<CameraActivity> controller = openCamera(category, title, colour);
        Intent detail = takePicture(controller.get());
        // Null means nothing started, and then the camera is left running for the caller.
        if (detail != null) {
            // The detail screen covers the camera, which stops as it would on a device.
            controller.pause().stop();
        }
        return detail;
    }

    /** The AI camera on a category with 3 credits, a photo of one colour in front of it and the backend stand-in listening. */
    static ActivityController<CameraActivity> openCamera(String category, String title, int colour) throws Exception {
        Application app = allowCamera();
        startBackend();
        // A 640 by 480 bitmap filled with the one colour; it is saved as PNG, where the quality
        // 100 is ignored because PNG is lossless.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = new File(app.getCacheDir(), category + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file this property names is what the camera is given to see.
        System.setProperty("scanner.camera.image", file.getPath());
        // commit writes synchronously, so the 3 credits are stored before the camera starts and
        // reads them.
        app.getSharedPreferences("pref_scanner", 0).edit().putInt("remaining_credit", 3).commit();

        CameraLauncher.start(app, new CategoryData(category, "", title));
        // CameraLauncher only records a started intent; the activity is built from that intent,
        // and setup takes it through create, start and resume.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Two seconds on both clocks let the screen's start-up work finish before the caller acts.
        settle(2000);
        return controller;
    }

    /** The user takes the picture. Answers the screen that the camera starts, or null when none starts. */
    static Intent takePicture(CameraActivity camera) throws Exception {
        camera.findViewById(R.id.capture).performClick();
        return nextStarted(camera);
    }

    /** The screen that the activity starts within ten seconds, or null when none starts. */
    static Intent nextStarted(Activity activity) throws Exception {
        Intent started = null;
        // At most 40 rounds of 250 ms, ten seconds in all; the loop stops at the first started
        // screen.
        for (int i = 0; i < 40 && started == null; i++) {
            settle(250);
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /**
     * The backend stand-in, on the port of the setting BuildConfig reads, or on a free one it writes there (the
     * app's client keeps the first address it reads, so a run keeps one port). Answers the port.
     */
    static int startBackend() throws java.io.IOException {
        int port = BackendStandIn.startFromSetting();
        return port < 0 ? BackendStandIn.start(0) : port;
    }

    /** Lets ms pass on the wall clock and the main looper's. */
    static void settle(long ms) throws InterruptedException {
        // The sleep gives threads other than the main one real time to run, while idleFor moves
        // the paused main looper by the same span and runs what was posted to it.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
