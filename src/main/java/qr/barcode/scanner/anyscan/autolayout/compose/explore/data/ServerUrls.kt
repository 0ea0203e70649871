/*
 * Exposes the build-time server base address through a getter that returns
 * BuildConfig.SERVER_BASE_URL on each read.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

import all.qrcodescanner.barcode.qrcode.scanner.BuildConfig

/**
 * Base of the open API paths: the backend address setting (the local stand-in server) that the
 * callable API uses too.
 */
object ServerUrls {
    val OPEN_API_BASE: String
        get() = BuildConfig.SERVER_BASE_URL
}
