/*
 * Writes the picked hour and minute into the host's calendar, then reports to the host's listener
 * as a click with button 0 on the dialog held in dialogRef.
 */
package app.core

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TimePicker

import java.util.Calendar

import kotlin.jvm.internal.Ref

class TimeSetListener(
    private val host: Primitive,
    private val dialogRef: Ref.ObjectRef<DialogInterface?>
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        host.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        host.calendar.set(Calendar.MINUTE, minute)
        val onOk = host.listener
        onOk.onClick(dialogRef.element, 0)
    }
}
