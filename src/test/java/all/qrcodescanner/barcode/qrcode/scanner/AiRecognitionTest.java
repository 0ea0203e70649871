package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.network.BackendStandIn;
import app.core.CameraLauncher;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;

/** AI camera: a plant photo is captured, the backend stand-in recognises it, the detail screen shows it, one credit is spent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRecognitionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // What ML Kit's init provider does in a merged manifest (the live scan runs on the same screen).
        MlKitContext.initializeIfNeeded(app, Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
        // The backend stand-in listens on the port of the setting BuildConfig reads, or on a free one it writes there.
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
    }

    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    @Test
    public void captureOpensTheDetailWithTheRecognisedObjectAndSpendsOneCredit() throws Exception {
        CameraLauncher.start(app, new CategoryData("plant", "", "Plant"));
        Intent open = shadowOf(app).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        settle(2000);
        camera.findViewById(R.id.capture).performClick();
        Intent detail = null;
        for (int i = 0; i < 40 && detail == null; i++) {
            settle(250);
            detail = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(detail);
        assertEquals(AnyscanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, app.getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", -1));
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, detail).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), "Green plant"));
    }

    private static void settle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
