/*
 * Shows a dimmed, full-width permission prompt in one of two modes, chosen by showSettingsSteps.
 * onCreateView inflates the layout and builds the binding by hand, and onViewCreated uses that
 * binding to wire the clicks, record when the guide was shown, and either centre the card or place
 * it from topOffset. Callers set the flags and callbacks before the views are created. Each click
 * handler runs onGrantClick before dismissing, and onDismissCallback runs on every dismissal.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

import qr.barcode.scanner.ScannerApp

class PermissionDialogFragment : BaseDialogFragment() {

    @JvmField var binding: ComponentBinding? = null
    /**
     * Screen y position the card is placed from; 0 means the card is centred instead.
     */
    @JvmField var topOffset: Float = 0f
    /**
     * When true, the texts switch to settings instructions, the dialog becomes cancelable, and a
     * tap anywhere on the root also counts as a grant.
     */
    @JvmField var showSettingsSteps: Boolean = false
    /**
     * Both callbacks start as a no-op until the caller assigns its own.
     */
    @JvmField var onGrantClick: Function0<Unit> = {}
    @JvmField var onDismissCallback: Function0<Unit> = {}

    override fun getDimAmount() = 0.3f

    override fun getDialogWidth() = -1

    override fun getLayoutId() = R.layout.fragment_permission_dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_dialog, container, false)

        // Each lookup records its id first, so a missing child is reported by name below
        var missingId = R.id.action
        // A failed lookup leaves the run block early and falls through to the throw below with the
        // last recorded id; when every lookup succeeds, onCreateView returns from inside the
        // block.
        run {
            val action = ViewBindings.findChildViewById<View>(view, R.id.action) as FrameLayout? ?: return@run
            missingId = R.id.button
            val button = ViewBindings.findChildViewById<View>(view, R.id.button) as TextView? ?: return@run
            missingId = R.id.container
            val containerLayout = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout? ?: return@run
            missingId = pixie.remote.push.R.id.content
            // The content layout is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById<View>(view, pixie.remote.push.R.id.content) as LinearLayout? ?: return@run
            missingId = pixie.remote.push.R.id.message
            val message = ViewBindings.findChildViewById<View>(view, pixie.remote.push.R.id.message) as TextView? ?: return@run
            missingId = R.id.scannerImage
            val scannerImage = ViewBindings.findChildViewById<View>(view, R.id.scannerImage) as ImageView? ?: return@run
            missingId = pixie.remote.push.R.id.title
            val title = ViewBindings.findChildViewById<View>(view, pixie.remote.push.R.id.title) as TextView? ?: return@run

            val root = view as FrameLayout
            val b = ComponentBinding(root, action, button, containerLayout, message, scannerImage, title)

            // Only settings mode replaces the texts; otherwise the layout's own strings stay.
            if (showSettingsSteps) {
                message.text = getString(R.string.grant_permission_settings_steps)
                button.text = getString(R.string.go_to_settings)
            }

            binding = b
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The plain prompt cannot be closed with back or an outside touch, so it is left through
        // its action.
        isCancelable = showSettingsSteps

        if (showSettingsSteps) {
            (binding!!.root as FrameLayout).setOnClickListener {
                onGrantClick.invoke()
                dismiss()
            }
        }

        val currentTime = System.currentTimeMillis()
        // Records when the guide was shown under the last_guide_time key.
        ScannerPrefs.putLongPref(
            ScannerApp.instance,
            "last_guide_time",
            currentTime,
            false
        )

        (binding!!.action as FrameLayout).setOnClickListener {
            onGrantClick.invoke()
            dismiss()
        }

        val currentBinding = binding!!
        (currentBinding.message as TextView).post {
            val languageText = currentBinding.messageText as TextView
            if (languageText.lineCount > 1) {
                // The text wraps onto more than one line, so drop the image's top margin
                val langFlagImageView = currentBinding.scannerImage as ImageView
                val imageViewLayoutParams =
                    langFlagImageView.layoutParams as ConstraintLayout.LayoutParams
                imageViewLayoutParams.topMargin = 0
                langFlagImageView.layoutParams = imageViewLayoutParams
            }
        }

        val inner: View = currentBinding.container as ConstraintLayout

        // With no offset, the card is centred in the full-width root.
        if (topOffset == 0f) {
            val lp = inner.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.CENTER
            inner.layoutParams = lp
        } else {
            // Place the container above the given offset, leaving room for the status bar
            val statusBarHeight = BarUtils.getStatusBarHeight()
            // For example, at density 3 with topOffset 1200 px and a 72 px status bar, y = 1200 −
            // (45 + 72) − 948 = 135 px.
            inner.y = topOffset - (SizeUtils.dp2px(15.0f) + statusBarHeight) - SizeUtils.dp2px(316.0f)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class's dismissal handling, however the dialog was closed.
        onDismissCallback.invoke()
    }

}
