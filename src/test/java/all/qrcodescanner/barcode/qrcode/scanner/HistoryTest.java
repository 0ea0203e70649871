/*
 * Stores one scanned code and one created, liked code straight through the DAO, then opens Main's
 * history tab. It reads the row titles from the view tree of the page shown, first under "All" and
 * then under "Favorites". titlesShown polls the tree, and collectTitles walks it depth first, so
 * titles come out in child order.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.ScanRecord;
import app.core.ScanResult;
import app.core.ScanResultFactory;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.data.ScanResultDao;
import qr.barcode.scanner.fragment.HistoryFragment;

/** History tab: saved codes are listed under "All", the liked ones under "Favorites". */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void savedCodesShowInTheHistoryTab() throws InterruptedException {
        // A scanned code and a created one, stored as the scan and create screens store them; the
        // created one is then liked as the result screen's like button does.
        ScanResultDao dao = ScannerApp.repository().getDatabase().scanResultDao();
        ScanResult scanned = ScanResultFactory.create(0, "https://example.com/history");
        // The created code's later timestamp, 2000 against 1000, is why it is the first title
        // under All.
        scanned.setTimestamp(1_000L);
        dao.insert(new ScanRecord(scanned));
        ScanResult created = ScanResultFactory.create(1, "Hello history");
        created.setTimestamp(2_000L);
        // Only this record is liked, so it is the one title expected on the favourites page.
        dao.insert(ScanRecord.withLikeStatus(new ScanRecord(created), 1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigationBar.findViewWithTag("tab_history").performClick();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("tab_history");
        assertEquals(List.of("Hello history", "https://example.com/history"), titlesShown(history));

        history.requireView().findViewById(R.id.favorite_button_layout).performClick();
        assertEquals(List.of("Hello history"), titlesShown(history));
    }

    /** Row titles of the page shown, once the lists have loaded (they load on the io thread). */
    private static List<String> titlesShown(HistoryFragment history) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        // Stops at the first round that finds any title, after at most 100 × 20 ms. If nothing
        // shows, it answers an empty list and the caller's assert fails on it.
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (history.getCurrentFragment() != null && history.getCurrentFragment().getView() != null) {
                collectTitles(history.getCurrentFragment().getView(), titles);
            }
        }
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        // isShown skips title views that exist but are hidden, such as those on a page not on
        // screen.
        if (view.getId() == R.id.txt_result_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
