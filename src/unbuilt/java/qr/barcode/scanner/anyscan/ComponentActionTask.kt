/*
 * Runs an AI action for a divider component. Non-pro users are sent to the upgrade screen. For pro
 * users, an answer for the entity and aspects is rendered as a markdown component into the content
 * area, the source component is collapsed, and a usage counter is bumped. The action button shows
 * loading for the whole run. Any failure is recorded to Crashlytics and analytics and expands the
 * source component again.
 */
package qr.barcode.scanner.anyscan

import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.activity.VipActivity
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent
import qr.barcode.scanner.anyscan.autolayout.component.MarkdownComponent
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData
import qr.barcode.scanner.extension.toKey
import qr.barcode.scanner.view.AIActionButton
import app.core.Analytics3
import app.core.ScannerPrefs
import app.core.Billing
import app.core.ComponentAction
import app.core.UsageStats

/**
 * Handles AI actions initiated from a component.
 * Collapses the source component and inserts a new one with the result.
 */
internal suspend fun AnyscanDetailActivity.runComponentAction(
        action: ComponentAction, sourceComponent: DividerComponent
) {
    val name = action.symbol
    val view = sourceComponent.getBinding().actionButton as AIActionButton
    view.setLoading(true)
    var err: Throwable? = null
    try {
        if (!Billing.isPro()) {
            VipActivity.toPro(this, "deep_learn", false)
        } else {
            // initializes the lazy view model
            resultViewModel.value
            val prompt = "Entity is ${recognizeObject.entity}; Aspects are${action.aspects}"
            val out = AnyscanRepository.ask(prompt)
            // A non-null childIndex renders into that child of the captured content, which must be
            // a ViewGroup; otherwise the result goes into the content itself.
            val dummy: ViewGroup = if (action.childIndex != null) {
                (captureContent().getChildAt(action.childIndex) as ViewGroup)
            } else {
                captureContent()
            }
            val c =
                    MarkdownComponent(
                            false,
                            MarkdownData(out),
                            action.index,
                            ("${recognizeObject.entity}${action.aspects}").toKey()
                    )
            c.render(dummy)

            sourceComponent.collapsed = true
            // The count read before the increment is what gets reported, so the first run reports
            // 0 while storing 1.
            val count = ScannerPrefs.getIntPref(ScannerApp.getApp(), "deep_learn_cnt", 0)
            ScannerPrefs.putIntPref(
                ScannerApp.getApp(),
                "deep_learn_cnt",
                count + 1,
                true
            )
            UsageStats.report(count)
        }
        // The shown event is logged on both the non-pro and pro paths whenever no exception was
        // thrown earlier.
        Analytics3.log(
                "result_page_ai_action_shown",
                mapOf(
                        "name" to name,
                        "from" to this.argFrom,
                        "version" to (recognizeResultPro?.version ?: 0)
                )
        )
    } catch (e: Throwable) {
        err = e
    }
    if (err != null) {
        FirebaseCrashlytics.getInstance().recordException(err)
        Analytics3.log(
                "result_page_ai_action_failed",
                mapOf(
                        "version" to (recognizeResultPro?.version ?: 0),
                        "name" to name,
                        "from" to this.argFrom,
                        "message" to err.message
                )
        )
        (sourceComponent as DividerComponent).collapsed = false
    }

    // This is reached on both success and failure, since the catch captures every Throwable.
    view.setLoading(false)
}
