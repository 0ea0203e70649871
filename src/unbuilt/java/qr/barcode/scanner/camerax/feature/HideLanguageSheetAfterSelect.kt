package qr.barcode.scanner.camerax.feature

import androidx.compose.material3.y

/**
 * Same call as hideLanguageSheet, used after a language is selected.
 */
suspend fun hideLanguageSheetAfterSelect(sheetState: y) {
    sheetState.b()
}
