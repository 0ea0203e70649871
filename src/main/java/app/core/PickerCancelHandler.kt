/*
 * Turns a picker's cancel into a button-1 click on the holder's listener.
 */
package app.core

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Cancelling a date or time picker of a create form (kinds 0 and 1 of the merged
 * DialogCancelHandler) is passed on to the field's listener as a click with which set to 1.
 */
class PickerCancelHandler(val holder: Primitive, val dialogRef: Ref.ObjectRef<*>) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // The dialog is read from the ref at cancel time, so it may be stored after this handler
        // is made.
        holder.listener.onClick(dialogRef.element as DialogInterface?, 1)
    }
}
