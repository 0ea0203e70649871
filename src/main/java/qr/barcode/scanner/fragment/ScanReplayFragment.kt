/*
 * Does all its work in onCreate: it starts the result screen for the item in its arguments and
 * removes itself in the same call.
 */
package qr.barcode.scanner.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.ScanResult
import qr.barcode.scanner.activity.ResultActivity

/**
 * Replays a history item ("replay_item" argument): opens its result screen, then leaves the back
 * stack of the main screen as it was.
 */
class ScanReplayFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val item = arguments?.getSerializable("replay_item") as? ScanResult
        // On recreation savedInstanceState is non-null, which keeps the result screen from opening
        // a second time.
        if (item != null && savedInstanceState == null) {
            ResultActivity.start(requireActivity(), "from_history", item)
        }
        // The fragment removes itself even when the argument is missing or has another type.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
