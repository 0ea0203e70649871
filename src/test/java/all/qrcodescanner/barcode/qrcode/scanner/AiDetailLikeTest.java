package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.network.BackendStandIn;
import app.core.CameraLauncher;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;

/** AI detail: after a recognition from the camera, tapping the bottom bar's like button stores the like on the scan record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiDetailLikeTest {
    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    @Test
    public void likeOnTheBottomBarStoresTheLikeOnTheScanRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MlKitContext.initializeIfNeeded(app, Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
        if (BackendStandIn.startFromSetting() < 0) {
            BackendStandIn.start(0);
        }
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2E8B37);
        File file = new File(app.getCacheDir(), "plant.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("scanner.camera.image", file.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.getSharedPreferences("pref_scanner", 0).edit().putInt("remaining_credit", 3).commit();

        CameraLauncher.start(app, new CategoryData("plant", "", "Plant"));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle(2000);
        camera.findViewById(R.id.capture).performClick();
        Intent detail = null;
        for (int i = 0; i < 40 && detail == null; i++) {
            settle(250);
            detail = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(detail);
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, detail).setup().get();
        settle(1000);
        long time = screen.recognizeObject.timestamp;
        assertEquals(0, ScannerApp.repository().getDatabase().scanResultDao().getByTime(time).likeStatus);

        View like = screen.findViewById(R.id.favorite_button);
        like.performClick();
        // The like is written off the main thread; only due main-thread work runs while waiting.
        int likeStatus = 0;
        for (int i = 0; i < 50 && likeStatus != 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            likeStatus = ScannerApp.repository().getDatabase().scanResultDao().getByTime(time).likeStatus;
        }

        assertTrue(like.isSelected());
        assertEquals(1, likeStatus);
    }

    private static void settle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
