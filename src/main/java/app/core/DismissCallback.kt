/*
 * A coroutine body that, for kind 18, installs a cancel listener on the dialog that sets the main
 * activity's lastActionTime to 0. For any other kind it does nothing.
 */
package app.core

import android.app.Dialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run in a dialog's scope. Kind 18 (exit dialog of the main screen): when the dialog
 * is closed without exiting, the back timer is reset, so the next back press counts as a first
 * press again.
 */
class DismissCallback(val kind: Int, val action: ExitAction, val dialog: Dialog) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (kind) {
            // Only a cancel, such as a back press or an outside tap, fires this listener; a
            // dismiss() called from code does not.
            18 -> dialog.setOnCancelListener { action.activity.lastActionTime = 0L }
        }
        // Returns Unit at once without suspending, so the continuation is never used.
        return Unit
    }
}
