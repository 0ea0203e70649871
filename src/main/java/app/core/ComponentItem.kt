package app.core

import android.view.View
import qr.barcode.scanner.anyscan.autolayout.component.DividerComponent
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData

/**
 * A rendered markdown component: its data (read by the copy button and the markdown view's load
 * callback) and the action of the divider under it.
 */
class ComponentItem(
    val onAction: ((DividerComponent, View) -> Unit)?,
    @JvmField val data: MarkdownData,
)
