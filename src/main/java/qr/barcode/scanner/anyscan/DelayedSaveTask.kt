package qr.barcode.scanner.anyscan

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Posted save of the whole result page, run once the page has been scrolled up and expanded:
 * kind 1 for the old detail page, kind 0 for the current one (capture, then save or share).
 */
class DelayedSaveTask(
    private val activity: Any,
    private val isShare: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (activity as AnyscanDetailOldActivity).let {
                SaveEntireScreenOldTask(it, it.binding.contentScanner, isShare).run()
            }
            else -> {
                val detail = activity as AnyscanDetailActivity
                detail.lifecycleScope.launch {
                    SaveEntireScreenJob(detail, isShare)()
                }
            }
        }
    }
}
