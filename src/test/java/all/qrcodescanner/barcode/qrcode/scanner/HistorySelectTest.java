/*
 * Exercises the history list against the app's database DAO. Four records are inserted, Main's
 * history tab is opened, and rows are tapped, starred, long-pressed and deleted through the menu.
 * The stored timestamps are then read back to see which records survived. The list shows newest
 * first, so with timestamps 1000 to 4000 the rows read: AI record (4000), code 3, code 2, code 1.
 * Loading and deleting happen off the main thread, so rows() and times() poll until the list or
 * the database settles.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.core.ScanRecord;
import app.core.ScanResult;
import app.core.ScanResultFactory;
import app.core.ScanTypes;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.ResultActivity;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.data.ScanResultDao;
import qr.barcode.scanner.fragment.HistoryFragment;

/** History rows: a code opens its result screen, an AI record its detail screen; long press selects, the menu selects all and deletes. */
@RunWith(RobolectricTestRunner.class)
public class HistorySelectTest {

    @Test
    public void rowsOpenTheirScreensAndSelectedRowsAreDeleted() throws InterruptedException {
        ScanResultDao dao = ScannerApp.repository().getDatabase().scanResultDao();
        for (int i = 1; i <= 3; i++) {
            ScanResult code = ScanResultFactory.create(0, "code " + i);
            // Code i gets i × 1000 ms, so the distinct timestamps fix the row order and code 3 is
            // the newest code.
            code.setTimestamp(i * 1000L);
            dao.insert(new ScanRecord(code));
        }
        // The AI record at 4000 ms is newer than every code, so it takes row 0.
        dao.insert(new ScanRecord(4000L, ScanTypes.ANY_SCAN,
                "{\"recognizeObject\":{\"category\":\"plant\",\"entity\":\"Sunflower\"},\"components\":[]}", 0, null, 1));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.navigationBar.findViewWithTag("tab_history").performClick();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("tab_history");
        RecyclerView list = rows(history, 4);

        list.getChildAt(0).performClick();
        assertEquals(AnyscanDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).performClick();
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("code 3", ResultActivity.Companion.getScanResult().getRawContent());

        // Its star on the result screen moves it to the favourites, which are read again on return.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        screen.findViewById(R.id.action_favorite).performClick();
        // The like is stored asynchronously, so this waits up to 50 × 20 ms for record 3000 to
        // read likeStatus 1 before the history is refreshed.
        for (int i = 0; i < 50 && dao.getByTime(3000L).likeStatus != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cycling Main through pause and resume stands in for coming back from the result screen.
        controller.pause().resume();
        history.requireView().findViewById(R.id.favorite_button_layout).performClick();
        TextView favourite = rows(history, 1).getChildAt(0).findViewById(R.id.txt_result_title);
        assertEquals("code 3", favourite.getText().toString());
        history.requireView().findViewById(R.id.all_button_layout).performClick();
        list = rows(history, 4);

        // Long press selects the row; a tap adds another; delete removes both.
        list.getChildAt(1).performLongClick();
        list.getChildAt(2).performClick();
        shadowOf(main).clickMenuItem(R.id.action_delete);
        rows(history, 2);
        assertEquals(List.of(4000L, 1000L), times(dao));

        // The delete menu enters select mode, select all marks every row, delete empties the list.
        shadowOf(main).clickMenuItem(R.id.action_delete);
        shadowOf(main).clickMenuItem(R.id.action_select_all);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.action_delete);
        rows(history, 0);
        assertEquals(List.of(), times(dao));
        // Select mode is over: the toolbar has its own menu again.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = history.requireView().findViewById(R.id.toolbar);
        assertNull(toolbar.getMenu().findItem(R.id.action_select_all));
    }

    /**
     * Always makes all 50 reads, about 1 s, and answers the last one. This waits out pending
     * deletes instead of stopping at the first list that happens to match. Timestamps come in
     * getAll's order.
     */
    private static List<Long> times(ScanResultDao dao) throws InterruptedException {
        // The rows are deleted on the io dispatcher.
        List<Long> times = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            times.clear();
            dao.getAll().blockingGet().forEach(r -> times.add(r.getTimestamp()));
            Thread.sleep(20);
        }
        return times;
    }

    /** The list of the page shown, once it holds count rows (the first three fit on the screen). */
    private static RecyclerView rows(HistoryFragment history, int count) throws InterruptedException {
        // Polls up to 100 × 20 ms, about 2 s, idling the looper each round. The count checked is
        // the adapter's item count, not the number of laid-out children.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // The current page fragment or its view may still be null right after a tab or filter
            // switch.
            View page = history.getCurrentFragment() == null ? null : history.getCurrentFragment().getView();
            if (page != null && history.getCurrentFragment().getRecyclerBinding().getRecyclerView().getAdapter().getItemCount() == count) {
                return history.getCurrentFragment().getRecyclerBinding().getRecyclerView();
            }
        }
        // Failing here names the expected count, instead of a later index or null error.
        throw new AssertionError("the list never showed " + count + " rows");
    }
}
