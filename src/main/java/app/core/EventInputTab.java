package app.core;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Create form of a calendar event: title, start and end (picked with date and time dialogs on
 * click), place and description, encoded as a VEVENT.
 */
public final class EventInputTab extends FieldsInputTab {
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        end.add(Calendar.HOUR_OF_DAY, 1);
        addField(activity, form, "Title", InputType.TYPE_CLASS_TEXT, true);
        EditText startField = addField(activity, form, "Start", InputType.TYPE_NULL, true);
        EditText endField = addField(activity, form, "End", InputType.TYPE_NULL, true);
        addField(activity, form, "Location", InputType.TYPE_CLASS_TEXT, false);
        addField(activity, form, "Description", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
        startField.setFocusable(false);
        endField.setFocusable(false);
        startField.setText(shown.format(start.getTime()));
        endField.setText(shown.format(end.getTime()));
        startField.setOnClickListener(v -> pick(activity, start, startField));
        endField.setOnClickListener(v -> pick(activity, end, endField));
    }

    private void pick(CreateActivity activity, Calendar calendar, EditText field) {
        new DatePickerDialog(activity, (view, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(activity, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                field.setText(shown.format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public String getLink() {
        if (!requiredFilled()) {
            return null;
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder sb = new StringBuilder("BEGIN:VEVENT\n");
        sb.append("SUMMARY:").append(text(0)).append('\n');
        sb.append("DTSTART:").append(utc.format(start.getTime())).append('\n');
        sb.append("DTEND:").append(utc.format(end.getTime())).append('\n');
        if (!text(3).isEmpty()) sb.append("LOCATION:").append(text(3)).append('\n');
        if (!text(4).isEmpty()) sb.append("DESCRIPTION:").append(text(4)).append('\n');
        return sb.append("END:VEVENT").toString();
    }
}
