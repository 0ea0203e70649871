/*
 * A click handler that takes the card's tag as the plan index and makes it the activity's
 * selection. It then refreshes the action buttons and the list, and continues through
 * VipActivityTask or onPlanSelected.
 */
package app.core

import android.view.View
import qr.barcode.scanner.activity.VipActivity
import qr.barcode.scanner.view.ShaderButton

/**
 * A VIP plan card's click (kinds 11 and else of ClickListener2, moved here unchanged; kind 12 is
 * the else branch).
 */
class VipPlanClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            11 -> {
                // first must be the VipActivity and second its VipPlanAdapter; other types fail
                // these casts.
                val activity = first as VipActivity
                val adapter = second as VipPlanAdapter
                // view.tag must hold the plan index as an Int.
                activity.selectedIndex = view.tag as Int
                // selectedIndex is set first, so updateActionButtons and the rebind both read the
                // new choice.
                activity.updateActionButtons()
                // Rebinding every card clears the outline of the previously selected one.
                adapter.notifyDataSetChanged()
                (activity.binding.buttonView as ShaderButton).post(VipActivityTask(activity, 2))
            }
            else -> {
                // Same selection steps as kind 11, but onPlanSelected is called directly instead
                // of posting a task to the button.
                val activity = first as VipActivity
                val adapter = second as VipPlanAdapter
                activity.selectedIndex = view.tag as Int
                activity.updateActionButtons()
                adapter.notifyDataSetChanged()
                activity.onPlanSelected()
            }
        }
    }
}
