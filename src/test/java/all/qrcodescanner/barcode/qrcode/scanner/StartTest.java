package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.SplashActivity;

/** The app's start: the splash opens the main screen on a later run, and shows the welcome animation on the first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<SplashActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void laterRunOpensMainWithTheSplashExtras() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", Context.MODE_PRIVATE).edit()
                .putLong("first_app_start", System.currentTimeMillis() - 86_400_000L).commit();
        ActivityController<SplashActivity> splash = launch();
        splash.windowFocusChanged(true);
        splash.get().onEnterAnimationComplete();
        // The splash measures its one-second wait on the wall clock, and its steps on the looper's.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("extra_need_open_ad", true));
        assertEquals("splash", next.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from"));
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void firstRunShowsTheWelcomeAnimationAndPostsNoTimedLaunch() {
        ActivityController<SplashActivity> splash = launch();
        assertEquals(View.VISIBLE, splash.get().binding.welcomeAnimation.getRoot().getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
