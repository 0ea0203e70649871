/*
 * Passes false to the VIP recall topic subscription helper, using the app instance.
 */
package qr.barcode.scanner.billing

import pixie.remote.push.FirebasePushUtil
import qr.barcode.scanner.ScannerApp

suspend fun onVipLost() {
    FirebasePushUtil.subscribeVipRecallTopic(
        ScannerApp.instance,
        false,
    )
}
