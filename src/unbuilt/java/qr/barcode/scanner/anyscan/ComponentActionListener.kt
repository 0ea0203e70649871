/*
 * Serves as a function-typed callback that launches componentActionJob in the activity's
 * lifecycleScope for each component and divider pair, so the job is cancelled when that lifecycle
 * is destroyed.
 */
package qr.barcode.scanner.anyscan

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.core.ActionComponent
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent

private class ComponentActionListener(
    private val receiver: AnyscanDetailActivity
) :
    (ActionComponent, DividerComponent) -> Unit {
    fun onComponentAction(component: ActionComponent, dividerComponent: DividerComponent) {
        receiver.lifecycleScope.launch {
            componentActionJob(
                component = component,
                dividerComponent = dividerComponent,
                activity = receiver
            )

        }
    }

    /**
     * Invoking the object as a function goes through onComponentAction, so both entry points
     * launch the same job.
     */
    override fun invoke(component: ActionComponent, dividerComponent: DividerComponent) {
        onComponentAction(component, dividerComponent)
    }
}
