/*
 * Places the daily check-in widget through Robolectric's widget manager and then follows its tap
 * into main and on to the camera screen. The reward amount comes from a system property that is
 * set at the start and cleared before the checks. The credits in preferences and CreditManager's
 * pending flag show the reward was granted once, and a recreate of main must not grant it again.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.appwidget.DailyScannerWidgetProvider;
import qr.barcode.scanner.camerax.anyscan.CreditManager;

/** The daily check-in widget: placed, it draws itself; a tap opens main for the check-in, and the camera gives the widget reward. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void tapOpensTheCheckInAndTheCameraGivesTheWidgetReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The remote value of the widget reward, as the console would publish it (RemoteConfig stand-in).
        System.setProperty("scanner.remote.widget_reward_credit", "2");
        // Five credits to start, so a reward of 2 should leave 5 + 2 = 7.
        app.getSharedPreferences("pref_scanner", 0).edit().putInt("remaining_credit", 5).commit();
        // createWidget inflates the given layout and runs the provider's update, so getViewFor
        // returns the widget as drawn.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(DailyScannerWidgetProvider.class, R.layout.widget_daily_scanner);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        // The widget root's second child is its label.
        assertEquals(app.getString(R.string.daily_check_in), ((TextView) ((android.view.ViewGroup) widget.findViewById(R.id.widget_root)).getChildAt(1)).getText().toString());

        widget.findViewById(R.id.widget_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The widget's pending intent starts from the application, so the intent is read from the
        // application's queue rather than from an activity's.
        Intent checkIn = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.ACTION_DAILY_CHECK_IN, checkIn.getAction());
        assertEquals("checkin_widget", checkIn.getStringExtra(MainActivity.EXTRA_FROM));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, checkIn).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The check-in intent must leave main on its default tab.
        assertEquals(MainActivity.DEFAULT_INDEX, main.getNavigationBar().getCurrentIndex());
        main.findViewById(R.id.scan_button).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        CameraHost.allowCamera();
        Robolectric.buildActivity(CameraActivity.class, camera).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the property before the assertions means a failing check still leaves no
        // property behind for later tests in the same JVM.
        System.clearProperty("scanner.remote.widget_reward_credit");
        // With the flag cleared the reward has been used up, and the credits are 5 + 2 = 7.
        assertFalse(CreditManager.widgetRewardPending);
        assertEquals(7, app.getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", 0));
        // Turning the phone recreates the main screen; the check-in is not granted again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag must stay false after the recreate.
        assertFalse(CreditManager.widgetRewardPending);
    }
}
