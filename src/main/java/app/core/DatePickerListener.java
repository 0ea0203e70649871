/*
 * Writes the date picked in a date dialog into the primitive's calendar, then either chains a time
 * picker seeded from that calendar or signals completion through the primitive's click listener.
 * When a time picker is chained, the date dialog in dialogRef is not used here; the time and
 * cancel listeners share the new ref instead.
 */
package app.core;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import qr.barcode.scanner.activity.CreateActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final CreateActivity activity;

    public final boolean withTime;

    /**
     * Holds the date dialog that is passed to the primitive's listener when no time is asked for.
     */
    public final Ref.ObjectRef dialogRef;

    public final Primitive primitive;

    public DatePickerListener(Primitive primitive, boolean withTime, Ref.ObjectRef dialogRef, CreateActivity activity) {
        this.primitive = primitive;
        this.withTime = withTime;
        this.dialogRef = dialogRef;
        this.activity = activity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Primitive primitive = this.primitive;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based, as Calendar.MONTH is.
        primitive.getCalendar().set(1, year);
        primitive.getCalendar().set(2, month);
        primitive.getCalendar().set(5, dayOfMonth);
        if (this.withTime) {
            // Ask for the time next; the dialog is kept in the ref so the listeners can reach it
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            TimeSetListener timeSetListener = new TimeSetListener(primitive, objectRef);
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the time picker opens at the
            // calendar's current time; the false argument selects 12-hour display.
            int i = primitive.getCalendar().get(11);
            int i2 = primitive.getCalendar().get(12);
            CreateActivity createActivity = this.activity;
            TimePickerDialog timePickerDialog = new TimePickerDialog(createActivity, timeSetListener, i, i2, false);
            // TimeSetListener was built with the ref while it was still empty, so it must be
            // filled before the dialog can fire.
            objectRef.element = timePickerDialog;
            timePickerDialog.show();
            ((TimePickerDialog) objectRef.element).setOnCancelListener(new PickerCancelHandler(primitive, objectRef));
            return;
        }
        // The date-only path reports which 0 with the date dialog; an unset listener raises
        // Kotlin's uninitialized-property exception.
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) primitive.listener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        onClickListener.onClick((DialogInterface) this.dialogRef.element, 0);
    }
}
