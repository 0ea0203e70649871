/*
 * Inflates the scan tab's layout and hands its scan button's clicks to a ScanEntryClickListener
 * that holds this fragment.
 */
package qr.barcode.scanner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.BackAwareFragment
import app.core.ScanEntryClickListener

/**
 * The scan tab of the main screen: its button opens the camera.
 */
class ScanEntryFragment : BackAwareFragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_scan_entry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain scan_button, or findViewById returns null and this call fails.
        view.findViewById<View>(R.id.scan_button).setOnClickListener(ScanEntryClickListener(this))
    }
}
