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

class PermissionDialogFragment : BaseDialogFragment() {

    var binding: ComponentBinding? = null
    var topOffset: Float = 0f
    var showSettingsSteps: Boolean = false
    /**
     * Both callbacks start as IndexedSupplier(9) until the caller assigns its own.
     */
    var onGrantClick: Supplier = IndexedSupplier(9)
    var onDismissCallback: Supplier = IndexedSupplier(9)

    /**
     * Dims the content behind the dialog to 30%.
     */
    override fun dimAmount() = 0.3f

    /**
     * A width of -1 is MATCH_PARENT, so the dialog spans the screen.
     */
    override fun dialogWidth() = -1

    override fun layoutRes() = R.layout.fragment_permission_dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_dialog, container, false)

        // Each lookup records its id first, so a missing child is reported by name below
        var missingId = R.id.action
        run {
            // Any lookup returning null leaves the block early, with missingId naming that view.
            val action = ViewLookup.findChildViewById(R.id.action, view) as FrameLayout? ?: return@run
            missingId = R.id.button
            val button = ViewLookup.findChildViewById(R.id.button, view) as TextView? ?: return@run
            missingId = R.id.container
            val containerLayout = ViewLookup.findChildViewById(R.id.container, view) as ConstraintLayout? ?: return@run
            missingId = pixie.remote.push.R.id.content
            // The content layout is only checked for presence; the binding does not keep it.
            ViewLookup.findChildViewById(pixie.remote.push.R.id.content, view) as LinearLayout? ?: return@run
            missingId = pixie.remote.push.R.id.message
            val message = ViewLookup.findChildViewById(pixie.remote.push.R.id.message, view) as TextView? ?: return@run
            missingId = R.id.scannerImage
            val scannerImage = ViewLookup.findChildViewById(R.id.scannerImage, view) as ImageView? ?: return@run
            missingId = pixie.remote.push.R.id.title
            val title = ViewLookup.findChildViewById(pixie.remote.push.R.id.title, view) as TextView? ?: return@run

            val root = view as FrameLayout
            val b = ComponentBinding(root, action, button, containerLayout, message, scannerImage, title)

            // The settings variant swaps in the instructions and button text for opening settings.
            if (showSettingsSteps) {
                message.text = getString(R.string.grant_permission_settings_steps)
                button.text = getString(R.string.go_to_settings)
            }

            binding = b
            // Returning here skips the throw; reaching the throw means a required view was absent.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the settings variant can be cancelled by back or an outside touch.
        isCancelable = showSettingsSteps

        if (showSettingsSteps) {
            (binding!!.root as FrameLayout).setOnClickListener {
                onGrantClick.invoke()
                dismiss()
            }
        }

        val currentTime = System.currentTimeMillis()
        // Records when this guide was last shown, in milliseconds since the epoch.
        ScannerPrefs.putLong(
            AppServices.appContext(),
            "last_guide_time",
            currentTime,
            false
        )

        (binding!!.action as FrameLayout).setOnClickListener {
            onGrantClick.invoke()
            dismiss()
        }

        val currentBinding = binding!!
        (currentBinding.message as TextView).post(TaskRunner2(currentBinding, 27))

        val inner: View = currentBinding.container as ConstraintLayout

        // With no offset the container is centred; otherwise it is placed from the offset.
        if (topOffset == 0f) {
            val lp = inner.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.CENTER
            inner.layoutParams = lp
        } else {
            // Place the container above the given offset, leaving room for the status bar
            val statusBarHeight = StatusBarUtils.statusBarHeight()
            // Places the container 316 dp plus 15 dp and the status bar height above topOffset,
            // e.g. offset 1000 px, 48 px bar and 2.5 px per dp give 1000 - 85.5 - 790 = 124.5 px.
            inner.y = topOffset - (DimensionUtil.dpToPx(15.0f) + statusBarHeight) - DimensionUtil.dpToPx(316.0f)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every dismiss, whichever path closed the dialog.
        onDismissCallback.invoke()
    }

}
