/*
 * Opens the paywall from the camera screen's chip and then drives it with clicks and looper time.
 * It checks that billing's plans fill the list, that a purchase attempt leaves the user unpaid
 * with the paywall open, and that close finishes it.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.core.Billing;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.VipActivity;

/** The paywall as the camera's "Go Premium" chip opens it: plans from billing; buying (billing answers unpaid) unlocks nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Test
    public void showsPlansAndAPurchaseAttemptLeavesTheUserUnpaid() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)).setup().get();
        // Idling runs the camera screen's posted setup before the chip is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.credit_layout).performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        // The click may start other activities before the paywall, so intents are taken off the
        // queue until the paywall's appears or none remain.
        while (next != null && !VipActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(next);

        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class, next).setup();
        VipActivity vip = controller.get();
        // One looper second lets the plans arrive from billing and bind into the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView plans = vip.findViewById(R.id.vipPlans);
        assertTrue(plans.getAdapter().getItemCount() > 0);
        // Equal counts mean every plan is laid out as a row, so the price search below sees all of
        // them.
        assertEquals(plans.getAdapter().getItemCount(), plans.getChildCount());
        // The yearly plan's price as the store stand-in answers it for that plan id.
        assertTrue(shows(plans, "$29.99"));

        vip.findViewById(R.id.purchaseLayout).performClick();
        // After three looper seconds the purchase flow has answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The user must still be unpaid, and the paywall must still be open.
        assertFalse(Billing.isPremium());
        assertFalse(vip.isFinishing());

        vip.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
    }

    /**
     * Matches by substring rather than by equality, so a price inside a longer label is found.
     * Unlike TestViews.find, it also searches views that are not shown.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
