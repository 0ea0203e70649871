package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import app.core.Billing;
import app.core.ScanRecord;
import app.core.ScanTypes;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.VipActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.anyscan.AnyscanDetailOldActivity;
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent;
import qr.barcode.scanner.anyscan.data.RecognizeResult;
import qr.barcode.scanner.extension.AppExtensionsKt;
import qr.barcode.scanner.network.BackendStandIn;

/** AI records of the old kind (version 0) open the old detail screen from History, which asks the backend for its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiDetailOldTest {
    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    /** An old AI record with its photo, as an older version stored it. */
    private static void storeOldRecord(long time) throws Exception {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2E8B37);
        try (FileOutputStream out = new FileOutputStream(AppExtensionsKt.externalImageFile(time))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String json = new RecognizeResult("plant", "Old fern", "A fern kept by an older version.", List.of("fern", "green"), time, "plan-old").toString();
        ScannerApp.repository().getDatabase().scanResultDao().insert(new ScanRecord(time, ScanTypes.OTHER, json, 0, null, 0));
    }

    private static AnyscanDetailOldActivity openFromHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigationBar.findViewWithTag("tab_history").performClick();
        View title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            CameraHost.settle(20);
            title = main.getWindow().getDecorView().findViewById(R.id.txt_result_title);
        }
        assertNotNull(title);
        while (!title.isClickable()) {
            title = (View) title.getParent();
        }
        title.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AnyscanDetailOldActivity.class.getName(), opened.getComponent().getClassName());
        AnyscanDetailOldActivity screen = Robolectric.buildActivity(AnyscanDetailOldActivity.class, opened).setup().get();
        settle(screen);
        return screen;
    }

    /** Lets time pass until the page has asked the backend and shown its answer or the retry view. */
    private static void settle(AnyscanDetailOldActivity screen) throws Exception {
        for (int i = 0; i < 50 && screen.binding.contentScanner.progress.getVisibility() == View.VISIBLE; i++) {
            CameraHost.settle(100);
        }
    }

    @Test
    public void anOldRecordOpensTheOldScreenWithItsPageAndLike() throws Exception {
        CameraHost.startBackend();
        storeOldRecord(5_000L);
        AnyscanDetailOldActivity screen = openFromHistory();

        assertEquals("Old fern", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertNotNull(AiRecognitionTest.findText(screen.getWindow().getDecorView(), "Tags"));
        assertTrue(screen.binding.image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        screen.binding.contentScanner.like.performClick();
        int likeStatus = 0;
        for (int i = 0; i < 50 && likeStatus != 1; i++) {
            CameraHost.settle(100);
            likeStatus = ScannerApp.repository().getDatabase().scanResultDao().getByTime(5_000L).likeStatus;
        }
        assertEquals(1, likeStatus);
    }

    @Test
    public void aFailedRequestShowsTheRetryViewAndRetryLoadsThePage() throws Exception {
        // The backend is down when the page asks: the retry view shows.
        int port = CameraHost.startBackend();
        BackendStandIn.stop();
        storeOldRecord(6_000L);
        AnyscanDetailOldActivity screen = openFromHistory();
        View error = screen.binding.contentScanner.error.containerLayout;
        assertTrue(error.isShown());
        // A retry that fails again shows the retry view again.
        screen.binding.contentScanner.error.retryButton.performClick();
        settle(screen);
        assertTrue(error.isShown());

        BackendStandIn.start(port);
        screen.binding.contentScanner.error.retryButton.performClick();
        settle(screen);
        assertEquals(View.GONE, error.getVisibility());
        assertNotNull(AiRecognitionTest.findText(screen.getWindow().getDecorView(), "What is Old fern?"));
    }

    @Test
    public void learnMoreUnderADividerOpensTheVipScreenForAnUnpaidUser() throws Exception {
        CameraHost.startBackend();
        storeOldRecord(7_000L);
        AnyscanDetailOldActivity screen = openFromHistory();
        View learnMore = null;
        for (DividerComponent divider : DividerComponent.Companion.getInstances()) {
            View button = divider.binding.actionButton;
            if (button.isShown() && button.getRootView() == screen.getWindow().getDecorView()) learnMore = button;
        }
        assertNotNull(learnMore);
        learnMore.performClick();
        CameraHost.settle(100);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("deep_learn", opened.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from"));
        assertFalse(Billing.isPremium());
    }
}
