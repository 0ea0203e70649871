/*
 * Turns a dialog cancel into either a click on a stored listener or a one-time close report for a
 * plan offer.
 */
package app.core

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.billingrecall.offer.BillingRecallOfferUtils

class DialogCancelHandler(val kind: Int, val holder: Any, val extra: Any) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val state = holder as Primitive
                // The dialog given to onClick comes from the captured reference, not from the
                // cancel argument, and the button code is always 1.
                val dialogRef = extra as Ref.ObjectRef<*>
                (state.listener as DialogInterface.OnClickListener).onClick(dialogRef.element as DialogInterface?, 1)
            }

            1 -> {
                val state = holder as Primitive
                val dialogRef = extra as Ref.ObjectRef<*>
                (state.listener as DialogInterface.OnClickListener).onClick(dialogRef.element as DialogInterface?, 1)
            }

            else -> {
                val closeReported = holder as Ref.BooleanRef
                val planOffer = extra as PlanOffer
                // The shared flag limits the close event to one report, even if cancel fires again
                // or another holder of the same ref has already set it.
                if (!closeReported.element) {
                    closeReported.element = true
                    BillingRecallOfferUtils.reportRecoverEvent("op_action_close", planOffer)
                }
            }
        }
    }
}
