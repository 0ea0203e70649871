/*
 * Builds a calendar-event form from five fields. The start and end fields are read-only and are
 * set through a date picker followed by a time picker. The chosen times live in two Primitive
 * holders, which the pickers receive and getLink reads. getLink returns null while requiredFilled
 * is false; otherwise it returns the VEVENT text with UTC times and escaped line breaks.
 */
package app.core;

import android.app.DatePickerDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Ref;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * Create form of a calendar event: title, start and end (picked with date and time dialogs on
 * click), place and description, encoded as a VEVENT.
 */
public final class EventInputTab extends FieldsInputTab {
    /**
     * These holders are passed to the pickers and read by getLink when the VEVENT is built.
     */
    private final Primitive start = new Primitive();
    private final Primitive end = new Primitive();
    /**
     * A local-time display format for the two fields; getLink uses a separate UTC format.
     */
    private final SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    @Override
    protected void addFields(CreateActivity activity, LinearLayout form) {
        // Runs before the fields are filled, so the end field first shows a time one hour after
        // its calendar's initial value.
        end.getCalendar().add(Calendar.HOUR_OF_DAY, 1);
        // getLink reads text(0), text(3) and text(4), which match this order of addition: title at
        // 0, location at 3, description at 4.
        addField(activity, form, "Title", InputType.TYPE_CLASS_TEXT, true);
        // TYPE_NULL, together with the lack of focus set below, keeps the keyboard away, so these
        // two fields change only through the pickers.
        EditText startField = addField(activity, form, "Start", InputType.TYPE_NULL, true);
        EditText endField = addField(activity, form, "End", InputType.TYPE_NULL, true);
        addField(activity, form, "Location", InputType.TYPE_CLASS_TEXT, false);
        addField(activity, form, "Description", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
        startField.setFocusable(false);
        endField.setFocusable(false);
        startField.setText(shown.format(start.getCalendar().getTime()));
        endField.setText(shown.format(end.getCalendar().getTime()));
        // Each field's click opens the pickers for its own holder, so start and end never share a
        // calendar.
        startField.setOnClickListener(v -> pick(activity, start, startField));
        endField.setOnClickListener(v -> pick(activity, end, endField));
    }

    /** The date picker, then (DatePickerListener) the time picker; the field shows the value once both are set. */
    private void pick(CreateActivity activity, Primitive value, EditText field) {
        // The listener is set before the dialog is shown, so the picker chain can report back.
        // Only a which of 0 rewrites the field; any other value leaves the old text.
        value.listener = (dialog, which) -> {
            if (which == 0) {
                field.setText(shown.format(value.getCalendar().getTime()));
            }
        };
        Calendar calendar = value.getCalendar();
        // The dialog sits in a Ref so that listeners built before the dialog exists can reach it
        // once element is assigned.
        Ref.ObjectRef<DatePickerDialog> dialogRef = new Ref.ObjectRef<>();
        dialogRef.element = new DatePickerDialog(activity, new DatePickerListener(value, true, dialogRef, activity),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialogRef.element.setOnCancelListener(new PickerCancelHandler(value, dialogRef));
        dialogRef.element.show();
    }

    @Override
    public String getLink() {
        // A null result means there is nothing to encode yet.
        if (!requiredFilled()) {
            return null;
        }
        // Times are written in UTC with a trailing Z; e.g. a local 14:30 at UTC+2 is written as
        // T123000Z.
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder sb = new StringBuilder("BEGIN:VEVENT\n");
        sb.append("SUMMARY:").append(text(0)).append('\n');
        sb.append("DTSTART:").append(utc.format(start.getCalendar().getTime())).append('\n');
        sb.append("DTEND:").append(utc.format(end.getCalendar().getTime())).append('\n');
        // Each line break becomes the two characters backslash and n, as iCalendar text needs; the
        // replacement is escaped once for Java and once for the regex. An empty location or
        // description is left out.
        if (!text(3).isEmpty()) sb.append("LOCATION:").append(text(3).replaceAll("\r\n|\r|\n", "\\\\n")).append('\n');
        if (!text(4).isEmpty()) sb.append("DESCRIPTION:").append(text(4).replaceAll("\r\n|\r|\n", "\\\\n")).append('\n');
        // No newline follows END:VEVENT.
        return sb.append("END:VEVENT").toString();
    }
}
