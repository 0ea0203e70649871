/*
 * Passes true to the VIP recall topic subscription helper, using the app instance.
 */
package qr.barcode.scanner.billing

import pixie.remote.push.FirebasePushUtil
import qr.barcode.scanner.ScannerApp

suspend fun onVipPurchased() {
    FirebasePushUtil.subscribeVipRecallTopic(
        ScannerApp.instance,
        true,
    )
}
