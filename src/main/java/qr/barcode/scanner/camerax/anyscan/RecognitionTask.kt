/*
 * Starts loading a pop-up ad slot when AdPolicy permits: run checks the policy, looks the slot up
 * by name through AdManager with the application instance, and asks it to load.
 */
package qr.barcode.scanner.camerax.anyscan

import app.core.AdManager
import app.core.AdPolicy
import qr.barcode.scanner.ScannerApp

/**
 * Started with every recognition request: while the user waits, the scan-pop ad of the slot
 * "slot_anyscan_pop" is loaded when the ad policy allows it.
 */
class RecognitionTask(private val viewModel: RecognitionViewModel) {
    fun run() {
        if (!AdPolicy.shouldShowScanPopAd()) return
        val slot = AdManager.get(ScannerApp.instance, "slot_anyscan_pop")
        // The loaded-ad handler ScanPopAdListener stays out of the build: the coroutine it starts
        // (RecognitionViewModel$loadScanPop$1$onAdLoaded$1$1) is not in the recovered code.
        slot.load(ScannerApp.instance)
    }
}
