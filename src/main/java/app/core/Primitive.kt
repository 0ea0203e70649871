/*
 * Holds a date field's Calendar and the listener that is told how its pickers close.
 */
package app.core

import android.content.DialogInterface
import java.util.Calendar

/**
 * The value of a date (and time) field of a create form, set through its pickers
 * (DatePickerListener, TimeSetListener). listener hears how the pickers end: button 0 when a value
 * was set, 1 when a picker was cancelled.
 */
class Primitive {
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Must be set before a picker ends; reading it while unset throws.
     */
    lateinit var listener: DialogInterface.OnClickListener
}
