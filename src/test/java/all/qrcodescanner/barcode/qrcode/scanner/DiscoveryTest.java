/*
 * Robolectric test of main's Discover tab. It builds MainActivity with EXTRA_NEED_OPEN_AD false
 * and taps by visible text through TestViews. It then checks both the started intent and the
 * static CategoryData.current that the tap sets.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.find;
import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.data.category.CategoryData;

/** Main's Discover tab: a category card opens the camera on that category; "Generate" leads to the Create tab. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    @Test
    public void cardOpensTheCameraOnItsCategory() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_NEED_OPEN_AD, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        tap(main.getWindow().getDecorView(), "Discover");
        tap(main.getWindow().getDecorView(), "Plants");
        // getNextStartedActivity reads the intent the tap recorded; the camera itself is not
        // created.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        // The tap also leaves the chosen category in the static CategoryData.current, named plant
        // for the Plants card.
        assertEquals("plant", CategoryData.current.name);

        tap(main.getWindow().getDecorView(), "Generate");
        // Index 2 of the navigation bar is the Create tab that Generate switches to.
        assertEquals(2, main.getNavigationBar().getCurrentIndex());
    }
}
