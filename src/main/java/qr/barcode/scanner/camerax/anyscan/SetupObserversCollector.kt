/*
 * Connects the recognition view model's event stream to the camera screen held by the handler.
 * Each event becomes a UI step: Idle and Error clear the busy flag and hide the preview, Loading
 * sets busy and shows it, Preview draws the image in the finder's area, Result goes on through a
 * credit refresh action, and Error also shows a toast matched to its cause. Collection uses
 * collectLatest, so a newer event cancels the handling of an older one that is still suspended.
 */
package qr.barcode.scanner.camerax.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.CallableFailure
import app.core.CreditRefreshAction
import app.core.EmptyResult
import app.core.ErrorState
import app.core.GenericFailure
import app.core.IdleState
import app.core.LoadingState
import app.core.NoConnection
import app.core.NotificationPermissionHelper
import app.core.PreviewState
import app.core.ResultState
import app.core.ToastPool
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.camerax.view.PreviewLayout
import qr.barcode.scanner.network.CallableErrorCode
import qr.barcode.scanner.network.CallableException

class SetupObserversCollector(private val handler: RecognitionHandler) {

    /** Observes in the owner's lifecycle scope, so it stops with that lifecycle. */
    fun launchIn(owner: LifecycleOwner): Job = owner.lifecycleScope.launch { run() }

    suspend fun run() {
        handler.viewModelLazy.value.results.collectLatest { event ->
            if (event == IdleState) {
                val callback = handler.host
                // Idle only changes the UI while the binding exists; unlike Loading and Preview,
                // it tolerates a screen whose views are gone.
                if (callback.binding != null) {
                    callback.getViewModel().setBusy(false)
                    callback.hidePreviewLayout()
                }
            } else if (event == LoadingState) {
                val callback = handler.host
                callback.getViewModel().setBusy(true)
                callback.showPreviewLayout()
            } else if (event is PreviewState) {
                val callback = handler.host
                val bitmap = event.bitmap
                // Both views are reached through a non-null assertion, so a Preview arriving after
                // the binding is cleared throws.
                val strokeLabel = callback.binding!!.strokeLabel as PreviewLayout
                val footerView = callback.binding!!.footerView as CameraFinderView
                // The preview is placed in the finder view's preview rectangle, so the image lines
                // up with the camera frame.
                strokeLabel.setupPreview(bitmap, footerView.previewRect)
            } else if (event is ResultState) {
                val callback = handler.host
                // The same action is passed as both permission callbacks and is run directly when
                // the permission helper returns false, so the result is handled on every path
                // through this branch.
                val createBannerRequest = CreditRefreshAction(callback, event.result, 0)
                if (!NotificationPermissionHelper.requestNotificationPermission(callback.requireContext(), "recog_end", createBannerRequest, createBannerRequest)) {
                    createBannerRequest.invoke()
                }
            } else if (event is ErrorState) {
                val callback = handler.host
                val error = event.error
                // Busy is cleared and the preview hidden before the toast, so the screen is usable
                // again whatever the error was.
                callback.getViewModel().setBusy(false)
                callback.hidePreviewLayout()
                val messageRes = when (error) {
                    NoConnection -> R.string.network_no_connection
                    is EmptyResult -> R.string.toast_no_object_detected
                    is CallableFailure -> {
                        // A callable failure with INVALID_ARGUMENT is shown as "no object
                        // detected", the same as an empty result; any other code is shown as a
                        // general failure.
                        if ((error.exception as? CallableException)?.code == CallableErrorCode.INVALID_ARGUMENT) {
                            R.string.toast_no_object_detected
                        } else {
                            R.string.recognize_failed
                        }
                    }
                    is GenericFailure -> R.string.recognize_failed
                }
                ToastPool.showToastResource(messageRes)
            }
        }
    }

}
