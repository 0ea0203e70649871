/*
 * A no-argument function bound to the main activity; only kind 1 has an effect, and any other kind
 * does nothing.
 */
package app.core

import qr.barcode.scanner.activity.MainActivity

/**
 * Actions of the main screen's exit dialog. Kind 1 (the dialog's exit button) closes the main screen.
 */
class ExitAction(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.finish()
        }
    }
}
