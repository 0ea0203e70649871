package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.network.BackendStandIn;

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
        Intent detail = CameraHost.capturePlant();
        assertNotNull(detail);
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, detail).setup().get();
        CameraHost.settle(1000);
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
}
