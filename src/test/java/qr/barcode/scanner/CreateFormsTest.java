/*
 * Drives the create forms' pickers and paste row. The calendar test picks a date, then a time,
 * creates the event, and reads the parsed event back from ResultActivity's companion. The paste
 * test puts text on the clipboard and opens CreateActivity directly with a code-type extra through
 * open. fields lists the form's EditTexts in layout order, so the tests address them by index.
 */
package qr.barcode.scanner;

import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.find;
import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import all.qrcodescanner.barcode.qrcode.scanner.R;
import app.core.CalendarEventAction;
import app.core.ScanTypes;
import qr.barcode.scanner.activity.CreateActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.ResultActivity;

/** The create forms' pickers and paste rows: a calendar event's start is picked as a date, then a time; the clipboard form's paste row fills it. */
@RunWith(RobolectricTestRunner.class)
public class CreateFormsTest {

    @Test
    public void calendarEventTakesThePickedDateAndTime() throws Exception {
        // Create tab -> Calendar, as a user would.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "Create");
        tap(main.getWindow().getDecorView(), "Calendar");
        Activity create = Robolectric.buildActivity(CreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The calendar form's fields come in depth-first layout order, and the test relies on
        // indices 0, 1 and 4 being the title, the start and the description.
        List<EditText> fields = fields(create);
        fields.get(0).setText("Dentist");
        fields.get(4).setText("Bring the card\nand the form");
        // Clicking the start field opens a date picker, and confirming that picker opens the time
        // picker.
        fields.get(1).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, Calendar.MARCH, 15);
        press(date);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        press(time);
        // The field shows the combined pick as year-month-day, then hour:minute.
        assertEquals("2027-03-15 09:30", fields.get(1).getText().toString());

        create.findViewById(R.id.create_btn).performClick();
        // peekNextStartedActivity leaves the intent queued for the read below; the loop gives up
        // to 100 × 50 ms.
        for (int i = 0; i < 100 && shadowOf(create).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ResultActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // The created text is read back as the result screen reads it.
        CalendarEventAction event = (CalendarEventAction) ResultActivity.Companion.getScanResult();
        // The repository outlives one test's application, so the stored record is removed again.
        ScannerApp.repository().getDatabase().scanResultDao().delete(event.getTimestamp());
        // The start is read in the default zone, the same zone the pickers' values were set in.
        Calendar start = Calendar.getInstance();
        start.setTime(event.beginDate);
        assertEquals("Dentist", event.title);
        // A line break in the description stays within the event's one DESCRIPTION line.
        assertEquals("Bring the card\nand the form", event.description);
        assertEquals(List.of(2027, Calendar.MARCH, 15, 9, 30), List.of(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)));
    }

    @Test
    public void pasteRowFillsTheClipboardForm() {
        ClipboardManager clipboard = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "copied words"));
        Activity create = open(ScanTypes.CLIPBOARD);
        // The paste row is the parent of the clip text, and the click goes to the row.
        View row = (View) create.findViewById(R.id.clip_text).getParent();
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertEquals("copied words", fields(create).get(0).getText().toString());
        // Filling the field from the paste row is enough to enable the create button.
        assertTrue(create.findViewById(R.id.create_btn).isEnabled());

        // A phone form offers only a phone number.
        Activity phone = open(ScanTypes.PHONE);
        // The paste row is hidden on the phone form.
        assertEquals(View.GONE, ((View) phone.findViewById(R.id.clip_text).getParent()).getVisibility());
    }

    private static Activity open(int type) {
        // Giving the code type directly skips main, and the form for that type is built.
        Intent intent = new Intent().putExtra("all.qrcodescanner.barcode.qrcode.scanner.code_type", type);
        Activity create = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        // Idling runs the form's posted setup, such as filling the paste row, before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return create;
    }

    /**
     * Confirms with the positive button, then idles so that anything the confirm posts (here the
     * time picker after the date) has run and is the latest dialog.
     */
    private static void press(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<EditText> fields(Activity activity) {
        List<EditText> found = new ArrayList<>();
        collect(activity.findViewById(R.id.create_content_layout), found);
        return found;
    }

    /**
     * Pre-order over the whole subtree, including nested and hidden EditTexts.
     */
    private static void collect(View v, List<EditText> found) {
        if (v instanceof EditText) found.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
        }
    }
}
