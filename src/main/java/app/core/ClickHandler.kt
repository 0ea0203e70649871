/*
 * One click listener serves two unrelated cases, chosen by kind, and the meaning of its three
 * untyped slots depends on that kind. Kind 0 runs a push message's primary action and then closes
 * its snackbar. Any other kind handles a tap on a history row: in selection mode it toggles that
 * row, otherwise it opens a detail screen for the scan. The slots are cast on every click, so a
 * slot of the wrong type throws ClassCastException at click time rather than at construction.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.app.Activity
import android.content.Intent
import qr.barcode.scanner.anyscan.AnyscanDetailOldActivity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import pixie.remote.push.PushActionHandler
import pixie.remote.push.PushData
import qr.barcode.scanner.activity.ResultActivity
import qr.barcode.scanner.anyscan.data.RecognizeResult

class ClickHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val data = first as PushData
                val activity = second as Activity
                val snackbar = third as Snackbar
                PushActionHandler.onPrimaryAction(data.primaryAction, activity, data)
                // The snackbar is dismissed after the action runs, with dismiss event 3 (manual).
                snackbar.dismiss()
            }
            else -> {
                val adapter = first as HistoryAdapter
                // bindingAdapterPosition is read at click time, so it reflects the row's current
                // place after list changes.
                val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder = second as HistoryViewHolder
                val item = third as ScanResult
                val selectionMode = adapter.selectionMode
                val context = adapter.context
                if (selectionMode) {
                    // An index with no entry in selectedFlags counts as unselected, so the tap
                    // marks that row selected.
                    adapter.setItemSelected(holder.bindingAdapterPosition, !adapter.selectedFlags.getOrElse(holder.bindingAdapterPosition) { false })
                } else {
                    // This tag is passed to every detail screen: multiSelect true gives
                    // "from_history", false gives "from_favorite".
                    val from = if (adapter.multiSelect) "from_history" else "from_favorite"
                    if (item is ScanResultState) {
                        // A positive flagB opens the scan through ScanDetailLauncher with its
                        // recognize state; zero or a negative value takes the older result path
                        // below.
                        if (item.flagB > 0) {
                            ScanDetailLauncher.openScanDetail(context, item.getRecognizeState(), from, 0)
                        } else {
                            val result = item.getRecognizeResult()
                            // runCatching absorbs any exception from the check, the toast or
                            // startActivity, so a failure here leaves the tap with no visible
                            // effect.
                            runCatching {
                                // Object results are never opened; the user sees the blurry-code
                                // hint instead, and an analytics event is logged.
                                if (result.isObjectResult()) {
                                    ToastPool.showToastResource(R.string.qrcode_blurry_hint)
                                    Analytics3.logEvent("anyscan_blur_qr_code")
                                } else {
                                    val intent = Intent(context.applicationContext, AnyscanDetailOldActivity::class.java)
                                    intent.putExtra("recognize_result", result)
                                    intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from)
                                    context.startActivity(intent)
                                }
                            }
                        }
                    } else {
                        // Casts the adapter's context to Activity outside runCatching, so a
                        // non-Activity context throws here.
                        ResultActivity.start(context as Activity, from, item)
                    }
                }
            }
        }
    }
}
