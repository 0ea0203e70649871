/*
 * Simulates tapping a promo push. open() starts SplashActivity with the launch intent carrying the
 * push's extras, lets it finish, and answers the intent it starts for Main. The tests build Main
 * from that intent and check three cases. A push without an image shows its text with an action
 * button. A readable image file gives a PushDialogFragment. A missing image file falls back to a
 * view showing the text, with no dialog.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import app.core.PushDialogFragment;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.SplashActivity;

/** A tapped push notification: the launcher gets the message's data, main shows it and its button runs the action. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Application context used for prefs, the package manager and the cache directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void tappedPushReachesMainWhichShowsItAndRunsItsAction() throws Exception {
        Intent main = open(null);
        assertEquals("promo", main.getStringExtra(MainActivity.EXTRA_FROM));
        assertEquals("Spring sale", main.getStringExtra("title"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "Half price today"));
        find(root, "Open").performClick();
        Intent action = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, action.getAction());
        assertEquals("https://example.com/promo", action.getDataString());
    }

    @Test
    public void pushWithAnImageIsADialogAndOneWhoseImageFailsASnackbar() throws Exception {
        // A 64 × 32 bitmap written as PNG into the cache directory gives the push a real,
        // decodable image file.
        Bitmap picture = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        File image = new File(app.getCacheDir(), "promo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open(image.getPath())).setup().get();
        PushDialogFragment dialog = null;
        // Polls the fragments for up to 40 × 50 ms, since the dialog may appear only after the
        // image is read.
        for (int i = 0; i < 40 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof PushDialogFragment) dialog = (PushDialogFragment) f;
        }
        assertNotNull(dialog);
        assertNotNull(find(dialog.requireView(), "Half price today"));

        // none.png is never written, so loading this image fails.
        activity = Robolectric.buildActivity(MainActivity.class, open(new File(app.getCacheDir(), "none.png").getPath())).setup().get();
        View snack = null;
        for (int i = 0; i < 40 && snack == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Searching the whole window for the message text finds the fallback whatever its view
            // type.
            snack = find(activity.getWindow().getDecorView(), "Half price today");
        }
        assertNotNull(snack);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PushDialogFragment));
    }

    /** Starts the launcher as the system does for a tapped notification of a promo push; answers the main screen's intent. */
    private Intent open(String image) throws InterruptedException {
        // first_app_start is set 86 400 000 ms, one day, before now. commit writes it
        // synchronously, so the value is stored before the splash starts.
        app.getSharedPreferences("pref_scanner", Context.MODE_PRIVATE).edit()
                .putLong("first_app_start", System.currentTimeMillis() - 86_400_000L).commit();
        // The push's fields travel as extras on the package's launch intent, as a tapped
        // notification delivers them.
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("notify_fcm", "promo").putExtra("title", "Spring sale").putExtra("content", "Half price today")
                .putExtra("action", "https://example.com/promo").putExtra("action_text", "Open");
        // Only the image test adds image_url; open(null) leaves the key out entirely.
        if (image != null) tap.putExtra("image_url", image);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, tap).setup();
        // Window focus and the end of the enter animation are both delivered by hand before
        // waiting.
        splash.windowFocusChanged(true);
        splash.get().onEnterAnimationComplete();
        // Sleeps 1100 ms in real time, then runs 5 s of looper time. This lets both wall-clock
        // waits and posted delays in the splash run out before its started intent is read.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(splash.get()).getNextStartedActivity();
    }
}
