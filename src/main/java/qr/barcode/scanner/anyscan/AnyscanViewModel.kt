package qr.barcode.scanner.anyscan

import android.view.View
import androidx.lifecycle.ViewModel
import app.core.ScanResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import qr.barcode.scanner.anyscan.data.RecognizeResult
import qr.barcode.scanner.anyscan.captureScreenBitmap
import qr.barcode.scanner.anyscan.saveEntireScreenImage

/**
 * resultChannel carries the detail page's "back to scan" events. Channel capacity 1 lets one event
 * wait unread; receiveAsFlow hands each event to only one collector.
 */
class AnyscanViewModel : ViewModel() {
    val resultChannel = Channel<Unit>(1)
    val resultFlow = resultChannel.receiveAsFlow()

    // Returns the cached info for this result if present, otherwise fetches and caches it.
    suspend fun fetchImageInfo(barcodes: RecognizeResult): String {
        val ts = barcodes.timestamp
        // The timestamp is the cache key, so a repeat result with the same timestamp reuses the
        // stored info and makes no call.
        return AnyscanRepository.database.getScanResult(ts)?.imageInfo ?: run {
            // Only the "object" category gets the combined two-part info.
            val info = if (barcodes.category != "object") {
                AnyscanRepository.fetchImageInfo(barcodes)
            } else {
                qr.barcode.scanner.anyscan.fetchCombinedInfo(barcodes)
            }
            AnyscanRepository.database.insertScanResult(ScanResultEntity(ts, info, true))
            info
        }
    }

    suspend fun fetchCombinedInfo(barcodes: RecognizeResult): String {
        // Both requests run at once; if either fails, coroutineScope cancels the other and
        // rethrows. The output is the image info then the MD info, with no separator.
        return coroutineScope {
            val imageInfo = async { AnyscanRepository.fetchImageInfo(barcodes) }
            val mdInfo = async { AnyscanRepository.fetchMDInfo(barcodes) }
            "${imageInfo.await()}${mdInfo.await()}"
        }
    }

    /** Text about the query from the backend's learn-more plan. */
    suspend fun learnMore(query: String): String = AnyscanRepository.learnMoreInfo(query)

    /**
     * Saves (or shares) the whole result page as one image: the page is expanded to its top and its
     * texts opened, then captured and written off the main thread (SaveScreenJob).
     */
    suspend fun saveScreen(activity: AnyscanDetailActivity, scrollView: View, share: Boolean) {
        SaveScreenJob(activity, share).run()
    }
}
