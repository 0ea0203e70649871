/*
 * Rendering is driven only by assignments to state.value. The observable delegate calls render
 * after each non-null value is set, and assigning null leaves the current views untouched.
 */
package app.core

import androidx.compose.ui.platform.ComposeView
import qr.barcode.scanner.anyscan.AnyscanDetailActivity
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData
import qr.barcode.scanner.anyscan.autolayout.widget.AutoLayout
import kotlin.properties.Delegates

/**
 * Draws a plan into the page's auto layout when its display mode is positive: each value set on
 * state replaces the layout's views with the AI content info row (as AutoLayoutContent leads with
 * it) and the plan's components, drawn by their view renderers (the Compose renderer,
 * AutoLayoutContent, stays out of the build).
 */
class AutoLayoutRenderer(private val layout: AutoLayout) {
    val state = State()

    inner class State {
        var value: AutoLayoutPlan? by Delegates.observable(null) { _, _, plan -> if (plan != null) render(plan) }
    }

    private fun render(plan: AutoLayoutPlan) {
        val activity = layout.context as? AnyscanDetailActivity
        layout.removeAllViews()
        // Every render starts from an empty layout, so assigning the same plan twice leaves one
        // copy of its views, not two.
        layout.addView(ComposeView(layout.context).apply { setContent { AiContentInfoUi.showAiContentInfo(plan.planId) } })
        // activity is null when the layout's context is not an AnyscanDetailActivity, and
        // components then render without an action callback; each component must be a
        // ComponentData or the cast fails.
        plan.components.forEach { component ->
            (component as ComponentData).render(layout, false, activity?.let { it::onComponentAction })
        }
    }
}
