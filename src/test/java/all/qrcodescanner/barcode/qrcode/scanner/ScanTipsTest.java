/*
 * Opens the camera screen from Main's scan button before each test. The test checks that a user
 * who has seen the translation tip gets the help button instead, and that the help button brings
 * the tip back. run() moves the main looper's clock forward in slices, running tasks one at a
 * time, because the endless tip animation keeps idleFor from returning. withText finds the
 * category button by its text.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.data.category.CategoryData;

/** Scan tips and the demo scan on the camera screen (reached from Main's Scan tab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTipsTest {
    /**
     * Camera screen built fresh in openCamera for each test.
     */
    private CameraActivity cam;

    @Before
    public void openCamera() throws Exception {
        CameraHost.allowCamera();
        // A fresh process starts on the default category (other tests of this run may have changed it).
        CategoryData.current = CategoryData.DEFAULT;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scan_button).performClick();
        run(100);
        cam = Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        run(500);
    }

    @Test
    public void helpButtonOpensTheCategoryTip() {
        // A user who saw the translation tip before: choosing the category shows the help button, not the tip.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).edit().putBoolean("scan_tips_translation", true).commit();
        withText(cam.getWindow().getDecorView(), "Translation").performClick();
        run(2000);
        View tip = cam.findViewById(R.id.tip_container);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, cam.findViewById(R.id.help).getVisibility());

        cam.findViewById(R.id.help).performClick();
        run(1500);
        assertEquals(View.VISIBLE, tip.getVisibility());
    }

    /** Runs the main looper for ms of its clock, task by task (an endless tip animation keeps idleFor from returning). */
    private static void run(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Example: run(120) starting at uptime 1000 sets until to 1120 and steps to 1050, 1100 and
        // 1120, running every task due by each step.
        for (long until = SystemClock.uptimeMillis() + ms; SystemClock.uptimeMillis() < until; ) {
            long step = Math.min(until, SystemClock.uptimeMillis() + 50);
            // Caps one slice at 1000 tasks, so work that keeps rescheduling itself at the current
            // time cannot hold the loop forever.
            for (int n = 0; n < 1000; n++) {
                long next = main.getNextScheduledTaskTime().toMillis();
                // A time of 0 means nothing is scheduled; a time past step ends this slice.
                if (next == 0 || next > step) break;
                main.runOneTask();
            }
            // If the tasks did not move the clock, it is advanced by hand to the end of the slice.
            if (SystemClock.uptimeMillis() < step) ShadowSystemClock.advanceBy(Duration.ofMillis(step - SystemClock.uptimeMillis()));
            // A short real sleep lets background threads post their work between slices.
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static View withText(View v, String text) {
        // Searches depth first and returns the first shown TextView whose text equals text
        // exactly, or null if there is none.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
