package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.y

/**
 * Suspends until the sheet call returns.
 */
suspend fun hideLanguageSheet(sheetState: y) {
    sheetState.b()
}
